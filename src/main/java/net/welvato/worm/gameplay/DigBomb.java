/*
 * Falling bomb that blasts the ground where it stops. Each tick moves it by its velocity. Above y
 * 384 it gains downward speed, capped at 200 per second. Below that line both speeds are damped
 * until the fall slows enough to detonate. Detonation spawns one damaging area and a
 * cross-and-diagonal pattern of nine Explosion particles.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class DigBomb extends Man {
	float dy;
	float dx;

	public DigBomb(float x, float y, float dx) {
		this.x = x;
		this.y = y;
		this.dx = dx;
	}
	
	public DigBomb() {
		// Random x falls in 640..2559; the bomb starts at rest, with dy at its default of zero.
		this.x = new Random().nextInt(1920) + 640;
		this.y = 1000;
		this.dx = 0f;
	}
	
	public void tick(Game g) {
		x += dx * Game.DELTA;
		y += dy * Game.DELTA;
		// The damping factors apply per tick, not per second. Starting from the -200 cap, 0.95^n *
		// 200 drops to 10 or below after 59 ticks.
		if(y < 384) {
			dx *= 0.9;
			dy *= 0.95;
			if(Math.abs(dy) <= 10) {
				remove = true;
				// space is 30..39. With space 34 the blast box is 68x68, placed at x-6-17,
				// y-12-17. space/2 is integer division, so 35 gives 17.
				int space = new Random().nextInt(10) + 30;
				ExplosionEntity blast = new ExplosionEntity((x - 6) -space/2, (y - 12) - space/2, space*2, space*2);
				// Lets the blast hurt the player even when the player is not falling; see
				// ExplosionEntity.hitByPlayer.
				blast.inGroundDamage = true;
				g.mobs.other.add(blast);
				g.parts.parts.add(new Explosion((int)x - 6, (int)y - 12));
				g.parts.parts.add(new Explosion((int)x - 6 - space, (int)y - 12));
				g.parts.parts.add(new Explosion((int)x - 6 + space, (int)y - 12));
				g.parts.parts.add(new Explosion((int)x - 6, (int)y - 12 - space));
				g.parts.parts.add(new Explosion((int)x - 6, (int)y - 12 + space));
				
				g.parts.parts.add(new Explosion((int)x - 6 - space/2, (int)y - 12 - space/2));
				g.parts.parts.add(new Explosion((int)x - 6 - space/2, (int)y - 12 + space/2));
				g.parts.parts.add(new Explosion((int)x - 6 + space/2, (int)y - 12 - space/2));
				g.parts.parts.add(new Explosion((int)x - 6 + space/2, (int)y - 12 + space/2));

				Sounds.explosion.play(Sounds.SFX);
				Sounds.electric.play(Sounds.SFX);
			}
		} else {
			dy -= 300 * Game.DELTA;
		}
		// Downward speed is held to 200. The 300 per second gravity reaches the cap after about
		// two-thirds of a second.
		if(dy < -200) {
			dy = -200;
		}
	}
	
	public void render(SpriteBatch g) {
		Sprite s = Art.digbomb;
		s.setPosition(x, y);
		s.setRotation(270f);
		s.draw(g);
	}
}
