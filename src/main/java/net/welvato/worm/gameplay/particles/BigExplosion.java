/*
 * Plays the eleven-frame Art.explosion2 strip once at a fixed spot, stepping one frame every 0.05
 * seconds, then flags itself for removal.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class BigExplosion extends Particle {
	float timer;
	int frame = 0;
	
	boolean hasDamagedPlayer = false;
	
	public BigExplosion(int x, int y) {
		super(x,y);
	}

	@Override
	public void tick() {
		timer += Game.DELTA;
		// Resetting to 0 drops any overshoot, so the whole run lasts a little over 0.55 seconds.
		if (timer > 0.05f) {
			timer = 0;
			frame++;
			if (frame > 10) {
				// The strip has eleven frames, so the last one stays up until removal.
				frame = 10;
				remove = true;
			}
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		Sprite spr = Art.explosion2[0][frame];
		spr.setPosition(x, y);
		spr.draw(batch);
	}
	
}
