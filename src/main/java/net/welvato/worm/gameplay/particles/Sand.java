/*
 * Throws a rotating sand grain like Glitter, but at unscaled speed. It spins only while airborne,
 * then settles, waits out hp seconds and fades away.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Sand extends Particle {
	float hp = 2;
	float alpha = 0.7f;
	float rot = 0;
	float rotspeed = 0;
	double landY = 0;
	boolean landed = false;
	
	double dx;
	double dy;
	
	public Sand(int x, int y, double dx, double dy) {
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
		rot = random.nextInt(360);
		// Spin is 4 to 8 degrees in either direction, added once per tick and not scaled by
		// Game.DELTA.
		rotspeed = (float)(random.nextDouble() * 4 + 4);
		if (random.nextBoolean()) {
			rotspeed = -rotspeed;
		}
		
		// Two grains in three fade right after settling; the rest wait 2 to 4 seconds.
		if (random.nextInt(3) != 0) {
			hp = 0;
		}
	}
	
	public void tick() {
		x += dx * Game.DELTA;
		y += dy * Game.DELTA;
		
		if (y < 395-landY) {
			if (!landed) {
				landed = true;
				// Two thirds of grains bounce once with dy 100, and the return skips settling for
				// that tick.
				if (new Random().nextInt(3) != 0) {
					dy = 100;
					return;
				}
			}
			dy = 0;
			dx = 0;
			hp -= Game.DELTA;
			if (hp <= 0) {
				// Fading from 0.7 at 2 per second takes 0.35 seconds.
				alpha -= Game.DELTA * 2;
				if (alpha <= 0) {
					remove = true;
					alpha = 0;
				}
			}
		} else {
			rot += rotspeed;
			dy -= 300 * Game.DELTA;
		}
	}
	
	public void render(SpriteBatch batch) {
		Sprite sprite = Art.sand;
		sprite.setRotation(rot);
		sprite.setPosition(x,y);
		sprite.draw(batch,alpha);
	}
}
