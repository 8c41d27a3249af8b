/*
 * A homing rocket that re-aims at the player's centre, player.x+32 and player.y+32, on every tick.
 * It moves at 300 units per second. It explodes below height 400 or on player contact; both paths
 * add the same Explosion particle and ExplosionEntity 16 below the rocket.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class Rpg extends Entity {
	
	public final float SPEED = 300;

	float dir = 0;

	public Rpg(float x, float y, Game g) {
		this.x = x;
		this.y = y;
		dir = (float) Math.atan2(g.player.y + 32 - y,
				g.player.x + 32 - x);
	}

	@Override
	public void tick(Game g) {
		dir = (float) Math.atan2(g.player.y + 32 - y,
				g.player.x + 32 - x);
		// dir is recomputed each tick, so there is no turn limit and the rocket heads straight at
		// the player.
		x += Math.cos(dir) * SPEED * Game.DELTA;
		y += Math.sin(dir) * SPEED * Game.DELTA;
		if (y < 400) {
			explode(g);
		}
	}

	

	@Override
	public void hitByPlayer(Game g) {
		g.parts.parts.add(new Explosion((int) x, (int) y - 16));
		g.mobs.other.add(new ExplosionEntity(x, y - 16));
		remove = true;
		Sounds.explosion.play(Sounds.SFX);
	}
	
	@Override
	public void explode(Game g) {
		g.parts.parts.add(new Explosion((int) x, (int) y - 16));
		g.mobs.other.add(new ExplosionEntity(x, y - 16));
		remove = true;
		Sounds.explosion.play(Sounds.SFX);
	}

	/**
	 * Counts steps from d to n going downward (d1) and upward (d2) around 0 to 359, each loop
	 * capped past 360 steps. It returns 0 when d equals n, -1 when going upward is shorter, and
	 * otherwise 1. For example, d 10 and n 20 give d1 350 and d2 10, so -1; a tie such as 0 to 180
	 * gives 1.
	 */
	public int plus(int d, int n) {
		int d1 = 0;
		int d2 = 0;
		int dd = d;
		while (dd != n) {
			dd--;
			d1++;
			if (dd < 0) {
				dd += 360;
			}
			if (d1 > 360) break;
		}
		dd = d;
		while (dd != n) {
			dd++;
			d2++;
			if (dd >= 360) {
				dd -= 360;
			}
			if (d2 > 360) break;
		}
		return (d1 == 0 && d2 == 0) ? 0 : (d1 > d2 ? -1 : 1);
	}
	
	@Override
	public void render(SpriteBatch g) {
		Sprite s = Art.rpg;
		s.setPosition(x, y);
		s.setRotation((float) Math.toDegrees(dir));
		s.draw(g);
	}
}
