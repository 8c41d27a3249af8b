/*
 * Turns keyboard events into static per-action flags that game code can read at any time. A key
 * press sets the action mapped to it to PUSHED, and a key release sets it back to RELEASED. Keys
 * outside the switch change no flag. Both handlers still return true, so every key event counts as
 * handled.
 */
package net.welvato.worm;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

public class InputRadar extends InputAdapter {

	public static int UP, DOWN, LEFT, RIGHT, SPACE, ESCAPE, SHIFT, HOLD, TRIG_LEFT, TRIG_RIGHT, BUMP_LEFT, BUMP_RIGHT, PLACE, BACK;

	/**
	 * These are the only values the flags take. A flag stays PUSHED until the matching keyUp
	 * arrives, whatever reads it in between.
	 */
	public static final int RELEASED = 0, PUSHED = 1, RECEIVED = 2;

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
			case Keys.DPAD_UP:
				UP = PUSHED;
				break;
			case Keys.DPAD_DOWN:
				DOWN = PUSHED;
				break;
			case Keys.DPAD_LEFT:
				LEFT = PUSHED;
				break;
			case Keys.DPAD_RIGHT:
				RIGHT = PUSHED;
				break;
			// The letter keys stand for actions by position rather than by name: A sets SHIFT, E
			// sets HOLD, Q and R the bumpers, W sets PLACE.
			case Keys.A:
				SHIFT = PUSHED;
				break;
			case Keys.E:
				HOLD = PUSHED;
				break;
			case Keys.Q:
				BUMP_LEFT = PUSHED;
				break;
			case Keys.R:
				BUMP_RIGHT = PUSHED;
				break;
			case Keys.W:
				PLACE = PUSHED;
				break;
			case Keys.SPACE:
				SPACE = PUSHED;
				break;
			case Keys.DEL:
				BACK = PUSHED;
				break;
			case Keys.ESCAPE:
				ESCAPE = PUSHED;
				break;
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Mirrors keyDown's mapping; any new key must be added to both switches, or its flag never
		// resets.
		switch (keycode) {
			case Keys.DPAD_UP:
				UP = RELEASED;
				break;
			case Keys.DPAD_DOWN:
				DOWN = RELEASED;
				break;
			case Keys.DPAD_LEFT:
				LEFT = RELEASED;
				break;
			case Keys.DPAD_RIGHT:
				RIGHT = RELEASED;
				break;
			case Keys.A:
				SHIFT = RELEASED;
				break;
			case Keys.E:
				HOLD = RELEASED;
				break;
			case Keys.Q:
				BUMP_LEFT = RELEASED;
				break;
			case Keys.R:
				BUMP_RIGHT = RELEASED;
				break;
			case Keys.W:
				PLACE = RELEASED;
				break;
			case Keys.SPACE:
				SPACE = RELEASED;
				break;
			case Keys.DEL:
				BACK = RELEASED;
				break;
			case Keys.ESCAPE:
				ESCAPE = RELEASED;
				break;
		}
		return true;
	}

}
