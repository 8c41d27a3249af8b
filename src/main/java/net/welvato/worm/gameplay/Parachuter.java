/*
 * A parachuting Man that sways like Parabomb and sinks at 30 to 39 units per second. On reaching
 * height 400 it replaces itself with a Shooter at x+9. Killed by acid or by the player, it scores
 * 10, sprays 20 blood particles, counts in stats.PARACHUTE and has a 1-in-6 chance to request slow
 * motion. Only the player kill also calls eat.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.DeltaHandler;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.gameplay.particles.Blood;

public class Parachuter extends Man {

	float rotMove = 0, rot = 0;
	boolean rotReverse = false;
	float fall = 30;
	
	public Parachuter() {
		// This constructor spawns at a random x from 0 to 2559, high above the ground at 1200.
		x = new Random().nextInt(2560);
		y = 1200;
		fall += new Random().nextInt(10);
		w = 32;
	}
	
	public Parachuter(float x, float y) {
		this.x = x;
		this.y = y;
		fall += new Random().nextInt(10);
		w = 32;
	}
	
	@Override
	public boolean hitAcid(Game g) {
		Score.add(x, y, 10);
		remove = true;
		for (int i = 0; i < 20; i++)
			g.parts.parts.add(new Blood((int) x + 8, (int) y + 8));
		Game.stats.PARACHUTE++;
		if (new Random().nextInt(6) == 0)
			DeltaHandler.requestSlowmotion();
		return true;
	}
	
	@Override
	public void tick(Game g) {
		if (rotReverse) {
			rot += Game.DELTA * 50;
			if (rot > 20) {
				rotReverse = false;
			}
		} else {
			rot -= Game.DELTA * 50;
			if (rot < -20) {
				rotReverse = true;
			}
		}
		y -= fall * Game.DELTA;
		if (y <= 400) {
			remove = true;
			// Only the Shooter's x is set here; its y stays whatever Shooter itself assigns.
			Shooter s = new Shooter();
			s.x = x + 9;
			g.mobs.men.add(s);
		}
	}

	@Override
	public void hitByPlayer(Game g) {
		Score.add(x, y, 10);
		remove = true;
		for (int i = 0; i < 20; i++)
			g.parts.parts.add(new Blood((int) x + 8, (int) y + 8));
		g.player.eat(this);
		Game.stats.PARACHUTE++;
		if (new Random().nextInt(6) == 0)
			DeltaHandler.requestSlowmotion();
	}
	
	@Override
	public void render(SpriteBatch g) {
		Sprite sprite = Art.parachuter;
		sprite.setPosition(x, y);
		sprite.setRotation(rot);
		sprite.draw(g);
	}
}
