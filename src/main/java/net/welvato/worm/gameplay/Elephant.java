/*
 * Slow ground walker that enters from a random side and walks across at 14 to 18 units per second
 * through a four-step animation. Eating it adds score and stats and passes it to player.eat. An
 * explosion kills it with blood and a splat, scoring only when addScore is set.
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

public class Elephant extends Man {

	int dex = 0;
	float timer = 0f;
	boolean flip = false;
	
	float addSpeed = 0f;
	
	public Elephant() {
		flip = new Random().nextBoolean();
		if(!flip) {
			x = -63;
			y = 400;
		} else {
			x = 640*4;
			y = 400;
		}
		w = 32;
		h = 32;
		// Raises RECOVER from the Edible default of 0.5 to 2.
		RECOVER = 2f;
		addSpeed = new Random().nextFloat() * 4;
	}
	
	public void tick(Game g) {
		if(!flip) {
			x += (addSpeed + 14) * Game.DELTA;
		} else {
			x -= (addSpeed + 14) * Game.DELTA;
		}
		timer += Game.DELTA;
		// Resetting to 0 drops the leftover time, so frames last slightly more than 0.25 s.
		if(timer > 0.25f) {
			dex++;
			if(dex > 3) {
				dex = 0;
			}
			timer = 0f;
		}
	}
	
	public void hitByPlayer(Game g) {
		remove = true;
		for(int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)x+8,(int)y+8));
		}
		Score.add(x, y, Score.ELEPHANT);
		g.player.eat(this);
		Game.stats.ELEPHANT++;
	}

	public void explode(Game g) {
		remove = true;
		for(int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)x+8,(int)y+8));
		}
		Sounds.splat.play(Sounds.SFX);
		if(addScore) Score.add(x, y, Score.ELEPHANT);
		Game.stats.ELEPHANT++;
	}
	
	public void render(SpriteBatch g) {
		Sprite el = Art.elephant;
		// dex 0 and 2 both use the base sprite, so the walk cycle reads base, 2, base, 3.
		if(dex == 1) {
			el = Art.elephant2;
		} else if(dex == 3) {
			el = Art.elephant3;
		}
		// Sprites are shared, so the flip is undone after drawing to leave the next user
		// unflipped.
		el.flip(flip, false);
		el.setPosition(x, y);
		el.draw(g);
		el.flip(flip, false);
	}
}
