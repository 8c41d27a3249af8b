/*
 * Energy ball that travels in a straight line at 600 units per second toward a target fixed at
 * creation. It is removed when it leaves the playfield bounds, and on touching the player it deals
 * Health.ELBULLET damage.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;

public class ElballBullet extends Entity {
	float dir=0;
	float speed = 600;
	float timer = 0;
	int dex = 0;
	float rot = 0;
	
	public ElballBullet(float x, float y, float tx, float ty) {
		this.x = x;
		this.y = y;
		// The angle is set once, so the bullet does not home in if the target moves.
		dir = (float)Math.atan2(ty - y, tx - x);
	}
	
	public void hitByPlayer(Game g) {
		remove = true;
		Health.damage(Health.ELBULLET);
	}
	
	public void tick(Game g) {
		float dx = (float)Math.cos(dir) * speed * Game.DELTA;
		x += dx;
		y += Math.sin(dir) * speed * Game.DELTA;
		
		if(y < 400) { // floor
			remove = true;
		} else if(y > g.camera.position.y+360) { // ceiling
			remove = true;
		}
		
		if(x < 0) {// left wall
			remove = true;
		} else if(x > 640*4) { //right wall
			remove = true;
		}
		
		timer += Game.DELTA;
		// Alternates between two frames every 0.1 s. The loop carries the remainder forward.
		while(timer> 0.1f) {
			timer -= 0.1f;
			dex++;
			if(dex == 2) {
				dex = 0;
			}
		}
		// Spin direction follows the horizontal direction of travel: 100 degrees per second,
		// clockwise or counter-clockwise.
		if(dx > 0) {
			rot += Game.DELTA * 100f;
		} else {
			rot -= Game.DELTA * 100f;
		}
	}
	
	public void render(SpriteBatch g) {
		Sprite spr = Art.elball1;
		if(dex == 1) {
			spr = Art.elball2;
		}
		Random r = new Random();
		// Adds a fresh random 0..5 offset on each axis every frame, giving a jitter around x-3,
		// y-3.
		spr.setPosition((x-3)+r.nextInt(6), (y-3)+r.nextInt(6));
		spr.setRotation(rot);
		spr.draw(g);
	}
}
