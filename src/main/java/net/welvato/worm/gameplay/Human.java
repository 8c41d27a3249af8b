/*
 * Civilian who walks across from a random side. When the falling player comes within 300 units and
 * the human is heading toward the player, it turns and runs away for two seconds. It then resumes
 * its starting direction and walking speed. Being eaten or exploding leaves blood, score and a
 * stat count.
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

public class Human extends Man {

	boolean moving;
	/**
	 * Per-instance speeds are randomised in the constructor: WALK becomes 25..29 and RUN 100..107.
	 */
	int WALK = 25;
	int RUN = 100;
	
	float flee = 0f;
	
	boolean mayTurn = true;
	int pauseTimer = 0;
	
	float animTimer = 0f;
	int dex = 0;
	
	int dx;
	int startdx;
	
	
	public Human() {
		Random r = new Random();
		WALK += r.nextInt(5);
		RUN += r.nextInt(8);
		if(r.nextBoolean()) {
			this.x = -32;
			this.dx = WALK;
		} else {
			this.x = 640*4;
			this.dx = -WALK;
		}
		startdx = dx;
		this.y = 400;
		w = 16;
		h = 16;
	}
	
	public void tick(Game g) {
		x += dx * Game.DELTA;
		animTimer += Game.DELTA;
		if(flee > 0) {
			// While fleeing the timer advances twice as fast, doubling the step animation rate.
			animTimer += Game.DELTA;
		}
		if(animTimer > 0.2f) {
			animTimer = 0f;
			dex++;
			if(dex == 2) {
				dex = 0;
			}
		}
		
		if(mayTurn && Math.abs(x - g.player.x) < 300 && g.player.fall) {
			// flee
			if(g.player.x < x && dx < 0 || g.player.x > x && dx > 0) {
				flee = 2f;
				mayTurn = false;
				if(g.player.x > x) {
					dx = -RUN;
				} else {
					dx = RUN;
				}
			}
		}
		
		if(flee > 0) {
			flee -= Game.DELTA;
			if(flee <= 0) {
				flee = 0;
				// Restores the original walking direction, even if that heads back toward the
				// player.
				dx = startdx;
				mayTurn = true;
			}
			// Once the player stops falling, turning is allowed again before the flee timer ends.
			if(!g.player.fall) {
				mayTurn = true;
			}
		}
	}
	
	public void hitByPlayer(Game g) {
		remove = true;
		for(int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)x+8,(int)y+8));
		}
		Score.add(x, y, Score.MAN);
		g.player.eat(this);
		Game.stats.HUMAN++;
	}

	public void explode(Game g) {
		remove = true;
		for(int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)x+8,(int)y+8));
		}
		Sounds.splat.play(Sounds.SFX);
		if(addScore) Score.add(x, y, Score.MAN);
		Game.stats.HUMAN++;
	}
	
	public void render(SpriteBatch g) {
		Sprite sprite;
		if(dex == 0) {
			sprite = Art.human;
		} else {
			sprite = Art.humanJump;
		}
		// dex doubles as a 1-unit hop when the jump frame shows.
		sprite.setPosition(x,y+dex);
		// Flipped when moving right, then flipped back because the sprite is shared.
		sprite.flip(dx > 0, false);
		sprite.draw(g);
		sprite.flip(dx > 0, false);
	}
}
