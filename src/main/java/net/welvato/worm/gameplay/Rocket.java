/*
 * A projectile thrown up and sideways, pulled down by 100 units per second squared. It explodes on
 * reaching the ground or on player contact. Its sprite is rotated along the current velocity.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class Rocket extends Entity {

	float dir;
	
	float dy;
	float dx;
	
	public Rocket(float x, float y, boolean right) {
		this.x = x;
		this.y = y;
		Random r = new Random();
		// Upward speed is 131 to 150. Sideways speed is 141 to 150 in the chosen direction.
		dy = 150 - r.nextInt(20);
		if (right) 
			dx = 150 - r.nextInt(10);
		else
			dx = r.nextInt(10) - 150;
		w = 5;
		h = 5;
	}

	@Override
	public void hitByPlayer(Game g) {
		explode(g);
	}
	
	@Override
	public void tick(Game g) {
		x += dx * Game.DELTA;
		y += dy * Game.DELTA;
		dy -= 100 * Game.DELTA;
		// Once below 384, the rocket is moved to a fixed 390 so every blast appears at the same
		// height.
		if (y < 384) {
			y = 390;
			explode(g);
		}
	}

	@Override
	public void explode(Game g) {
		remove = true;
		// The blast is centred by shifting 24 left.
		g.mobs.other.add(new ExplosionEntity((int) x - 24, y));
		g.parts.parts.add(new Explosion((int) x - 24, (int) y));
		Sounds.explosion.play(Sounds.SFX);
	}
	
	@Override
	public void render(SpriteBatch g) {
		Sprite spr = Art.rocket;
		spr.setPosition(x, y);
		spr.setRotation((int) Math.toDegrees(Math.atan2(dy, dx)));
		spr.draw(g);
	}
}
