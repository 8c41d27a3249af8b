/*
 * Acid blob thrown upward and sideways at random speeds, arcing under gravity until it drops below
 * 380; touching the player removes it and deals damage.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;

public class SlugBullet extends Entity {
	
	float dy;
	float dx;
	
	float dir;
	
	public SlugBullet(float x, float y, boolean right) {
		this.x = x;
		this.y = y;
		
		Random r = new Random();
		
		// dy is 1 to 100, and dx is 51 to 150 rightward or -150 to -51 leftward.
		dy = 100 - r.nextInt(100);
		if (right) {
			dx = 150 - r.nextInt(100);
		} else {
			dx = r.nextInt(100) - 150;
		}
	}
	
	@Override
	public void hitByPlayer(Game g) {
		this.remove = true;
		Health.damage(Health.SLUGBULLET);
	}
	
	@Override
	public void tick(Game g) {
		// Positions move at twice the velocity, while gravity lowers dy by 100 per second.
		x += dx * Game.DELTA * 2;
		y += dy * Game.DELTA * 2;
		
		dy -= 100 * Game.DELTA;
		
		if (y < 380) this.remove = true;
	}

	@Override
	public void render(SpriteBatch g) {
		Sprite spr = Art.slugbullet;
		spr.setPosition(x, y);
		// Points the sprite along its current velocity.
		spr.setRotation((int)(Math.toDegrees(Math.atan2(dy, dx))));
		spr.draw(g, .5F);
	}

}
