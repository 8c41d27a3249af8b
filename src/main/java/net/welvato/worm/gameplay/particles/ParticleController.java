/*
 * Holds the live particles, ticking each one per frame and drawing them in insertion order.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class ParticleController {
	public ArrayList<Particle> parts = new ArrayList<Particle>();
	
	public ParticleController() {
		
	}
	
	public void tick() {
		for (int i = 0; i < parts.size(); i++) {
			Particle p = parts.get(i);
			// A flagged particle is dropped on the following tick, so it renders once more; i--
			// revisits the slot that shifted down.
			if (p.remove) {
				parts.remove(i--);
			} else {
				p.tick();
			}
		}
	}
	
	public void render(SpriteBatch batch) {
		for (Particle p : parts) {
			p.render(batch);
		}
	}
}
