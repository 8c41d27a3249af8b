/*
 * Throws a dirt fleck from a given velocity with small random jitter and moves it at 1.5 times
 * that speed under gravity.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Dirt extends Particle{
	float hp = 2;
	float alpha = 0.7f;
	double landY = 0;
	boolean landed = false;
	
	double dx;
	double dy;
	
	public Dirt(int x, int y, double dx, double dy) {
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
		
		// Jitter is added before scaling, so an input dx of 1 becomes 25, plus or minus up to 75.
		this.dx = dx * 25;
		this.dy = dy * 10;
		landY = random.nextInt(5);
		
		hp += random.nextDouble() * 2;
		
		if (random.nextInt(3) != 0) {
			hp = 0;
		}
	}
	
	public void tick() {
		x += dx * Game.DELTA * 1.5;
		y += dy * Game.DELTA * 1.5;
		
		// Ground lies at 395 less a random 0 to 4. On the first contact the fleck bounces with dy
		// 100 two times in three, otherwise it is removed; any later tick below the line removes
		// it.
		if (y < 395-landY) {
			if (!landed) {
				landed = true;
				
				if (new Random().nextInt(3) != 0) {
					dy = 100;
				} else {
					remove = true;
				}
			} else {
				remove = true;
			}
		} else {
			dy -= 300 * Game.DELTA;
		}
	}
	
	public void render(SpriteBatch batch) {
		Sprite sprite = Art.dirt;
		sprite.setOrigin(sprite.getWidth()/2,2);
		sprite.setPosition(x, y);
		sprite.draw(batch, alpha);
	}
}
