/*
 * Walker that enters from a random side at 70 units per second and carries a mine. At a random
 * spot it stops, plants for three seconds and leaves a Mine behind, then walks on. It draws the
 * carried mine only until the planting point is reached. Eating or an explosion kills it with
 * blood, score and a stat count.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class MineMan extends Man {
	int dex = 0;
	float dexTimer = 0f;
	
	boolean planting = false;
	float plantTimer = 0f;
	boolean hasPlanted = false;
	
	int place = 0;
	
	float dx;
	float startDx;
	
	public MineMan() {
		Random r = new Random();
		if(r.nextBoolean()) {
			this.x = -32;
			this.dx = 70;
		} else {
			this.x = 640*4;
			this.dx = -70;
		}
		this.y = 400;
		this.startDx = dx;
		// The planting spot is 320..2239.
		this.place = r.nextInt(1920) + 320;
		w = 16;
		h = 16;
	}
	
	public void tick(Game g) {
		if(!hasPlanted) {
			// Uses unscaled dx, so planting starts 70 units before place. hasPlanted makes it a
			// one-time event.
			if(dx > 0 && x + dx >= place) {
				hasPlanted = true;
				planting = true;
			} else if(dx < 0 && x + dx <= place) {
				hasPlanted = true;
				planting = true;
			}
		}
		if(!planting) {
			x += dx * Game.DELTA;
		} else {
			plantTimer += Game.DELTA;
			if(plantTimer > 3f) {
				planting = false;
				// Inserted at index 0 of g.mobs.other rather than appended.
				g.mobs.other.add(0, new Mine(x));
				Sounds.release.play(Sounds.SFX );
			}
		}
		dexTimer += Game.DELTA;
		if(dexTimer > 0.2f) {
			dexTimer = 0f;
			dex++;
			if(dex == 2) {
				dex = 0;
			}
		}
		// dex 2 is the planting pose; it is forced while planting and cleared afterwards, so the
		// walk cycle only toggles 0 and 1.
		if(planting) {
			dex = 2;
		} else if(dex == 2) {
			dex = 0;
		}
	}
	
	public void hitByPlayer(Game g) {
		remove = true;
		for(int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)x+8,(int)y+8));
		}
		Score.add(x, y, Score.MINEMAN);
		Game.stats.MINEMAN++;
		g.player.eat(this);
	}

	public void explode(Game g) {
		remove = true;
		for(int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)x+8,(int)y+8));
		}
		// Plays the splat at 1.5 times the normal effect volume.
		Sounds.splat.play(Sounds.SFX * 1.5f);
		if(addScore) Score.add(x, y, Score.MINEMAN);
		Game.stats.MINEMAN++;
	}
	
	public void render(SpriteBatch g) {
		Sprite sprite;
		if(dex == 2) {
			sprite = Art.minemanPlace;
		} else if(dex == 1) {
			sprite = Art.minemanJump;
		} else {
			sprite = Art.mineman;
		}
		int p = 0;
		if(dex == 1) {
			p = 1;
		}
		sprite.setPosition(x, y+p);
		sprite.flip(dx > 0, false);
		sprite.draw(g);
		sprite.flip(dx > 0, false);
		// The carried mine is drawn 4 units above the walker until the planting point is reached.
		if(!hasPlanted) {
			Sprite mine = Art.mine2;
			mine.setPosition(x, y+p+4);
			mine.draw(g);
		}
	}
}
