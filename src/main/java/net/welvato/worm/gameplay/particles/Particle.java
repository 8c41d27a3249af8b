/*
 * Base particle holding a position and a remove flag read by ParticleController, with no-op tick
 * and render hooks that subclasses override.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Particle {
	protected boolean remove = false;
	protected float x;
	protected float y;
	
	public Particle(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void tick() {
		
	}
	
	public void render(SpriteBatch batch) {
		
	}
}
