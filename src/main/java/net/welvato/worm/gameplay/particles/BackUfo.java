/*
 * Spawns and animates background UFO silhouettes once the score reaches 3000, keeping at most five
 * at a time. Each UFO crosses the screen, then turns back one layer nearer, moving faster and
 * drawn larger and more opaque, until it reaches layer 1 or the score no longer allows its layer.
 * Call tick each frame and render with an open batch.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;

public class BackUfo {
	ArrayList<UfoGraphic> ufoGraphics = new ArrayList<UfoGraphic>();
	float timer = 0;

	public BackUfo() {
	}
	
	public void tick() {
		if (Score.getScore()>=3000) {
			timer += Game.DELTA;
			// Adds at most one UFO per 10 seconds of play above the threshold; subtracting 10
			// keeps the overshoot for the next interval.
			if (timer > 10) {
				timer -= 10;
				if (ufoGraphics.size() < 5) {
					ufoGraphics.add(new UfoGraphic());
				}
			}
			
			for (int i = 0; i < ufoGraphics.size(); i++) {
				UfoGraphic ufo = ufoGraphics.get(i);
				ufo.tick();
				if (ufo.remove) {
					ufoGraphics.remove(ufo);
				}
			}
		}
		
	}

	public void render(SpriteBatch batch) {
		Sprite spr = Art.blackufo;
		for (UfoGraphic ufo : ufoGraphics) {
			spr.setPosition(ufo.x, ufo.y);
			spr.setScale(ufo.layer * 0.7f);
			spr.draw(batch, ufo.layer * 0.3f);
		}
	}
	
	private class UfoGraphic {
		public boolean remove = false;
		
		float layer = 0.2f;
		float x, y;
		float speed = 10;
		boolean right = false;
		
		public UfoGraphic() {
			Random random = new Random();
			speed = (random.nextFloat() * 50) + 50;
			right = random.nextBoolean();
			if (right) {
				x = -64;
			} else {
				x = 2624;
			}
			y = random.nextInt(300) + 500;
		}

		public void tick() {
			if (right) {
				// Speed scales with layer, so speed 75 at layer 0.2 moves 45 units per second.
				x += speed * Game.DELTA * layer * 3;
				if (x > 2624) {
					if (layer < 1) {
						layer += 0.2;
						right = false;
					} else {
						remove = true;
					}
				}
			} else {
				x -= speed * Game.DELTA * layer * 3;
				if (x < -64) {
					if (layer < 1) {
						layer += 0.2;
						right = true;
					} else {
						remove = true;
					}
				}
			}
			
			// Score caps the depth: below 3800 only layers up to 0.4 survive, below 4200 up to
			// 0.6, and below 4600 up to 0.8.
			if (Score.getScore() < 3800) {
				if (layer > 0.4f) {
					remove = true;
				}
			}
			
			if (Score.getScore() < 4200) {
				if (layer > 0.6f) {
					remove = true;
				}
			}
			
			if (Score.getScore() < 4600) {
				if (layer > 0.8f) {
					remove = true;
				}
			}
		}
	}

}
