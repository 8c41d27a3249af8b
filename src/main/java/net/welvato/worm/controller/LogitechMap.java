/*
 * Layout that setController picks when the pad's name matches one of its substrings. Every field
 * left at 0 shares code 0.
 */
package net.welvato.worm.controller;

public class LogitechMap extends ControllerMap {

    public LogitechMap(){
        O = 1;
        U = 0;
        Y = 3;
        A = 2;

        AXIS_LEFT_X = 0;
        AXIS_LEFT_Y = 1;
        AXIS_LEFT_DOWN = 0;

        AXIS_RIGHT_X = 2;
        AXIS_RIGHT_Y = 3;
        AXIS_RIGHT_DOWN = 0;

        UP = 0;
        DOWN = 0;
        LEFT = 0;
        RIGHT = 0;

        BUMP_LEFT = 4;
        BUMP_RIGHT = 5;

        TRIG_LEFT = 6;
        TRIG_RIGHT = 7;

        HOME = 9;
    }

}
