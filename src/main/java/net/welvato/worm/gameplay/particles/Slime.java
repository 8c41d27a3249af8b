/*
 * Launches a droplet with the same random velocity as Blood and draws it with the blood sprite
 * turned to face its motion. It is removed once it falls below y 395.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Slime extends Particle {
	double dx;
	double dy;
	
	public Slime(int x, int y) {
		super(x,y);
		
		Random random = new Random();
		dx = random.nextDouble() * 40;
		dy = random.nextDouble() * 135 + 40;
		
		if (random.nextInt(3) == 0) {
			dy += 10 + random.nextDouble() * 30;
		} else if (random.nextInt(3) == 0) {
			dy += random.nextDouble() * 30;
		}
		
		if (random.nextBoolean()) {
			dx = -dx;
		}
	}
	
	public void tick() {
		x += dx * Game.DELTA;
		y += dy * Game.DELTA;
		dy -= 300 * Game.DELTA;
		if (y < 395) {
			remove = true;
		}
	}
	
	public void render(SpriteBatch batch) {
		Sprite sprite = Art.blood;
		// atan2 gives the heading, so dx 0 with dy rising yields 90 degrees and dy falling yields
		// -90.
		sprite.setRotation((int)Math.toDegrees(Math.atan2(dy, dx)));
		sprite.setPosition(x,y);
		sprite.draw(batch);
	}
}
