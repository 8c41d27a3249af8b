/*
 * Turns gamepad input into the game's shared input state. init registers a CListener, and the
 * first pad to press any button becomes the active controller through setController, which also
 * picks its button map. Each call to handle polls the active pad to update InputRadar's SPACE,
 * BACK and arrow states and the steering angle dir. The listener sets shoulder, trigger, hold and
 * place states on press and release events from any pad, but ACCELERATE, SLAM_DOWN and escape only
 * from the active pad. All state is static, so one copy serves the whole game.
 */
package net.welvato.worm.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;

import net.welvato.worm.InputRadar;

public class ControllerHandler {

    /**
     * Null until a pad presses a button. handle does nothing while it is null, and a disconnect of
     * this pad sets it back to null.
     */
    public static Controller controller;
    /**
     * Button and axis codes for the active pad. setController replaces it, so any code read before
     * a pad is adopted comes from the default map.
     */
    public static ControllerMap map = new OuyaMap();
    /**
     * Last steering angle in degrees, between -180 and 180 from atan2. It keeps its old value
     * while the stick rests inside the deadzone.
     */
    public static float dir = -1;
    /**
     * True only after handle calls where the stick was outside the circular deadzone, which tells
     * readers whether dir was just updated.
     */
    public static boolean CHANGE_DIR = false;
    public static boolean ACCELERATE = false;
    public static boolean SLAM_DOWN = false;

    /**
     * Pads are only counted here. A pad is adopted on its first button press, not on connection.
     */
    public static void init(){
        System.out.println("Controllers init.");
        System.out.println("Connected: " + Controllers.getControllers().size);
        Controllers.addListener(new CListener());
    }

    public static void handle(){
        if(controller != null){
            if(controller.getButton(map.O)){
                // RECEIVED is left alone while the button stays down, so one held press is not
                // reported as new. Releasing the button resets it to RELEASED.
                if(InputRadar.SPACE != InputRadar.RECEIVED) InputRadar.SPACE = InputRadar.PUSHED;
            }else InputRadar.SPACE = InputRadar.RELEASED;

            if(controller.getButton(map.A)){
                if(InputRadar.BACK != InputRadar.RECEIVED) InputRadar.BACK = InputRadar.PUSHED;
            }else InputRadar.BACK = InputRadar.RELEASED;

            float dx = controller.getAxis(map.AXIS_LEFT_X);
            // The Y reading is negated, so a push that trips UP gives a positive dy, and that same
            // sign goes into atan2.
            float dy = -controller.getAxis(map.AXIS_LEFT_Y);

            // Digital directions need twice the deadzone (0.6 by default), which is stricter than
            // the circular deadzone used for steering. They are set to PUSHED only from RELEASED,
            // so a held direction keeps any other value it was given.
            if(dy < -map.DEADZONE * 2){
                if(InputRadar.DOWN == InputRadar.RELEASED) InputRadar.DOWN = InputRadar.PUSHED;
            }else InputRadar.DOWN = InputRadar.RELEASED;

            if(dy > map.DEADZONE * 2){
                if(InputRadar.UP == InputRadar.RELEASED) InputRadar.UP = InputRadar.PUSHED;
            }else InputRadar.UP = InputRadar.RELEASED;

            if(dx < -map.DEADZONE * 2){
                if(InputRadar.LEFT == InputRadar.RELEASED) InputRadar.LEFT = InputRadar.PUSHED;
            }else InputRadar.LEFT = InputRadar.RELEASED;

            if(dx > map.DEADZONE * 2){
                if(InputRadar.RIGHT == InputRadar.RELEASED) InputRadar.RIGHT = InputRadar.PUSHED;
            }else InputRadar.RIGHT = InputRadar.RELEASED;

            if(map.outsideDeadzone(dx,dy)){
                // Example: dx 0.5 and dy 0.5 give 45 degrees, dx -1 and dy 0 give 180, and dx 0
                // and dy 1 give 90.
                dir = (float)Math.toDegrees(Math.atan2(dy, dx));
                CHANGE_DIR = true;
            }else CHANGE_DIR = false;
        }
    }

    public static boolean hasController() {
        return controller != null;
    }

    public static class CListener implements ControllerListener {

        @Override
        public void connected(Controller controller) {
            System.out.println("Controller connected!");
        }

        @Override
        public void disconnected(Controller controller) {
            System.out.println("Controller disconnected");
            // Losing the active pad releases what it held, so the next pad to press a button is
            // adopted.
            if(controller.equals(ControllerHandler.controller)){
                ControllerHandler.controller = null;
                ACCELERATE = SLAM_DOWN = CHANGE_DIR = false;
                InputRadar.UP = InputRadar.DOWN = InputRadar.LEFT = InputRadar.RIGHT = InputRadar.SPACE = InputRadar.BACK = InputRadar.RELEASED;
            }
        }

        /**
         * The first pad to press anything is adopted before the checks, so that same press already
         * counts as coming from the active pad. Shoulder, trigger, Y and A presses count from any
         * pad. Returning true marks the event as handled.
         */
        @Override
        public boolean buttonDown(Controller controller, int buttonCode) {
            if(ControllerHandler.controller == null) setController(controller);

            if(buttonCode == map.BUMP_LEFT)
                InputRadar.BUMP_LEFT = InputRadar.PUSHED;

            if(buttonCode == map.BUMP_RIGHT)
                InputRadar.BUMP_RIGHT = InputRadar.PUSHED;

            if(buttonCode == map.TRIG_LEFT)
                InputRadar.TRIG_LEFT = InputRadar.PUSHED;

            if(buttonCode == map.TRIG_RIGHT)
                InputRadar.TRIG_RIGHT = InputRadar.PUSHED;

            if(buttonCode == map.Y) {
                InputRadar.HOLD = InputRadar.PUSHED;
            }
            // A also drives BACK in handle, so one press of it sets both PLACE and BACK.
            if(buttonCode == map.A){
                InputRadar.PLACE = InputRadar.PUSHED;
            }

            if (controller.equals(ControllerHandler.controller)) {

                if (buttonCode == map.O)
                    ACCELERATE = true;

                if (buttonCode == map.U)
                    SLAM_DOWN = true;

                if(buttonCode == map.HOME)
                    InputRadar.ESCAPE = InputRadar.PUSHED;
            }
            return true;
        }

        /**
         * Mirrors buttonDown for releases. It adopts no pad and has no HOME case, so ESCAPE is
         * never reset here.
         */
        @Override
        public boolean buttonUp(Controller controller, int buttonCode) {
            if(buttonCode == map.BUMP_LEFT)
                InputRadar.BUMP_LEFT = InputRadar.RELEASED;

            if(buttonCode == map.BUMP_RIGHT)
                InputRadar.BUMP_RIGHT = InputRadar.RELEASED;

            if(buttonCode == map.TRIG_LEFT)
                InputRadar.TRIG_LEFT = InputRadar.RELEASED;

            if(buttonCode == map.TRIG_RIGHT)
                InputRadar.TRIG_RIGHT = InputRadar.RELEASED;

            if(buttonCode == map.Y) {
                InputRadar.HOLD = InputRadar.RELEASED;
            }
            if(buttonCode == map.A){
                InputRadar.PLACE = InputRadar.RELEASED;
            }

            if (controller.equals(ControllerHandler.controller)) {

                if (buttonCode == map.O)
                    ACCELERATE = false;

                if (buttonCode == map.U)
                    SLAM_DOWN = false;
            }
            return true;
        }

        /**
         * Stick motion is ignored here because handle reads the axes directly each time it is
         * called.
         */
        @Override
        public boolean axisMoved(Controller controller, int axisCode, float value) {
            return true;
        }

        @Override
        public boolean povMoved(Controller controller, int povCode, PovDirection value) {
            return false;
        }

        @Override
        public boolean xSliderMoved(Controller controller, int sliderCode, boolean value) {
            System.out.println("slidex");
            return true;
        }

        @Override
        public boolean ySliderMoved(Controller controller, int sliderCode, boolean value) {
            System.out.println("slidey");
            return true;
        }

        @Override
        public boolean accelerometerMoved(Controller controller, int accelerometerCode, Vector3 value) {
            return true;
        }
    }

    /**
     * The name test is case-sensitive: a name containing either tested substring gets the
     * alternate map, and any other name gets the default map again.
     */
    public static void setController(Controller c) {
        System.out.println("SET CONTROLLER: " + c.getName());
        controller = c;
        if (controller.getName().contains("Logitech") || controller.getName().contains("xbox")) {
            map = new LogitechMap();
        }
        else{
            map = new OuyaMap();
        }
    }

}
