/*
 * Base screen with empty tick, render and shutDown for subclasses; change only records the next
 * screen, and backR/G/B hold a background colour.
 */
package net.welvato.worm;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Screen {
	
	public Screen change = null;
	
	public float backR = 0;
	public float backG = 0;
	public float backB = 0;
	
	public void tick() {
		
	}
	
	public void shutDown() {
		
	}
	
	public void change(Screen s) {
		change = s;
	}
	
	public void render(SpriteBatch g) {
		
	}
	
}
