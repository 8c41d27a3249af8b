/*
 * Default layout, used before any pad is adopted and for pads whose names fail setController's
 * substring test. Direction codes stay 0.
 */
package net.welvato.worm.controller;

public class OuyaMap extends ControllerMap {

    public OuyaMap(){
        O = 96;
        U = 99;
        Y = 100;
        A = 97;

        AXIS_LEFT_X = 0;
        AXIS_LEFT_Y = 1;
        AXIS_LEFT_DOWN = 106;

        AXIS_RIGHT_X = 3;
        AXIS_RIGHT_Y = 4;
        AXIS_RIGHT_DOWN = 107;

        UP = 0;
        DOWN = 0;
        LEFT = 0;
        RIGHT = 0;

        BUMP_LEFT = 102;
        BUMP_RIGHT = 103;

        TRIG_LEFT = 104;
        TRIG_RIGHT = 105;

        HOME = 82;
    }

}
