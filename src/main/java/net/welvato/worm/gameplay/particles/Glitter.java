/*
 * Throws a glitter speck like Dirt but at twice the speed. Once it settles on the ground it stays
 * still for hp seconds, then fades out and is removed.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Glitter extends Particle {
	float hp = 2;
	float alpha = 0.7f;
	double landY = 0;
	boolean landed = false;
	
	double dx;
	double dy;
	
	public Glitter(int x, int y, double dx, double dy) {
		super(x,y);
		
		Random random = new Random();
		if (random.nextBoolean()) {
			dx += random.nextDouble() * 3;
		} else {
			dx -= random.nextDouble() * 3;
		}
		
		if (random.nextBoolean()) {
			dy += random.nextDouble() * 20;
		} else {
			dy -= random.nextDouble() * 10;
		}
		
		this.dx = dx * 25;
		this.dy = dy * 10;
		landY = random.nextInt(5);
		
		hp += random.nextDouble() * 2;
		
		// Two thirds of specks start fading at once; the rest linger 2 to 4 seconds.
		if (random.nextInt(3) != 0) {
			hp = 0;
		}
	}
	
	public void tick() {
		x += dx * Game.DELTA * 2;
		y += dy * Game.DELTA * 2;
		
		if (y < 395-landY) {
			if (!landed) {
				landed = true;
				if (new Random().nextInt(3) != 0) {
					dy = 100;
					// Returning skips the settle step, so a bouncing speck keeps its dx.
					return;
				}
			}
			dy = 0;
			dx = 0;
			hp -= Game.DELTA;
			if (hp <= 0) {
				// Fading from alpha 0.7 at 2 per second takes 0.35 seconds.
				alpha -= Game.DELTA * 2;
				if (alpha <= 0) {
					remove = true;
					alpha = 0;
				}
			}
		} else {
			dy -= 300 * Game.DELTA;
		}
	}
	
	public void render(SpriteBatch batch) {
		Sprite sprite = Art.glitter;
		sprite.setOrigin(sprite.getWidth()/2,2);
		sprite.setPosition(x, y);
		sprite.draw(batch, alpha);
	}
}
