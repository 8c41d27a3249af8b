/*
 * Draws a spit splat at a fixed spot that grows, holds and fades, ringed by ten small copies at
 * random offsets. It removes itself after about two thirds of a second.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class SpitSplat extends Particle {
	float timer;
	Point[] offsets;
	
	public SpitSplat(float x, float y) {
		super(x,y);
		
		Random random = new Random();
		offsets = new Point[10];
		for (int i = 0; i < offsets.length; i++) {
			int ox = random.nextInt(20);
			if (random.nextBoolean()) {
				ox = -ox;
			}
			int oy = random.nextInt(20);
			if (random.nextBoolean()) {
				oy = -oy;
			}
			offsets[i] = new Point(ox,oy);
		}
	}

	@Override
	public void tick() {
		// Timer runs at triple speed, so it passes 1 after a third of a second.
		timer += Game.DELTA * 3;
		if (timer > 2) {
			remove = true;
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		Sprite spr = Art.spitsplat;
		spr.setPosition(x, y);
		float scale = timer;
		if (scale > 1) {
			scale = 1;
		}
		spr.setScale(scale);
		
		float alpha = 0.5f;
		if (timer > 1) {
			// Alpha holds at 0.5 until timer 1, then falls linearly: at 1.5 it is 0.25, and the
			// ring blobs are drawn at 0.1.
			alpha += (1 - timer) * 0.5f;
		}
		if (alpha < 0) {
			alpha = 0;
		}
		
		spr.draw(batch, alpha);
		
		
		for (Point p : offsets) {
			spr.setPosition(p.x + x, p.y + y);
			spr.setScale(0.3f);
			spr.draw(batch, 0.4f * alpha);
		}
	}
	
}
