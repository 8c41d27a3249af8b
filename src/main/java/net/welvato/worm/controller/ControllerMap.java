/*
 * Holds one pad layout's button and axis codes, all 0 until a subclass constructor sets them, plus
 * the stick deadzone radius.
 */
package net.welvato.worm.controller;

public class ControllerMap {

    public int O = 0;
    public int U = 0;
    public int Y = 0;
    public int A = 0;

    public int AXIS_LEFT_X = 0;
    public int AXIS_LEFT_Y = 0;
    public int AXIS_LEFT_DOWN = 0;

    public int AXIS_RIGHT_X = 0;
    public int AXIS_RIGHT_Y = 0;
    public int AXIS_RIGHT_DOWN = 0;

    public int UP = 0;
    public int DOWN = 0;
    public int LEFT = 0;
    public int RIGHT = 0;

    public int BUMP_LEFT = 0;
    public int BUMP_RIGHT = 0;

    public int TRIG_LEFT = 0;
    public int TRIG_RIGHT = 0;

    public int HOME = 0;

    public float DEADZONE = 0.3f;

    /**
     * Compares squared length to skip a square root: with 0.3, (0.2, 0.2) gives 0.08 < 0.09 and
     * stays inside.
     */
    public boolean outsideDeadzone(float dx, float dy){
        return !(dx * dx + dy * dy < DEADZONE * DEADZONE);
    }

}
