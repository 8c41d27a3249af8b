/*
 * A plane that crosses the level at 50 units per second from a random edge, at a height of 580 to
 * 649. It bobs by gy between -5 and 5 and releases its Bomb once past dropX. When the player, a
 * boulder or acid hits it, or it collides with Tanks or Truck, hit is set. It then drops any bomb
 * still held, may spawn a Parachuter or Parabomb, and falls with a growing dy, tilting its nose.
 * Once below 400 it explodes. explode ignores calls made above 400.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.DeltaHandler;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.BigExplosion;
import net.welvato.worm.gameplay.particles.Explosion;

public class Plane extends Vehicle {

	/**
	 * Vertical speed after a hit. It is added to y directly each tick, without DELTA scaling, and
	 * starts at 1.
	 */
	public float dy;
	
	float rot = 0;
	boolean hit = false;
	/**
	 * gy is the bobbing offset and gyd its velocity. Both feed the sprite and bomb positions.
	 */
	float gy = 0, gyd = 0;
	boolean gyReverse = false;
	boolean hasBomb = true;
	int dropX = 0;
	public float dx;
	
	public Plane() {
		Random r = new Random();
		y = 580;
		y += r.nextInt(70);
		if (r.nextBoolean()) {
			x = -64;
			dx = 50;
		} else {
			x = 2560;
			dx = -50;
		}
		// The drop point lies between 320 and 2239.
		dropX = r.nextInt(1920) + 320;
		w = 64;
		h = 32;
	}
	
	@Override
	public void tick(Game g) {
		x += dx * Game.DELTA;
		if (hit) {
			if (hasBomb) {
				hasBomb = false;
				g.mobs.other.add(new Bomb(false, x + 16, y + gy - 4, dx));
				Sounds.release.play(Sounds.SFX);
			}
			// dy drops by 4 per second, so the plane first climbs a little and then dives.
			dy -= Game.DELTA * 4;
			y += dy;
			// Upward motion is shown with a fixed 0.3 slope. With dx 50 this gives atan2(4.5, 50),
			// about 5 degrees; leftward planes add 180 because their sprite is flipped.
			float dyy = dy;
			if (dyy > 0) {
				dyy = 0.3f;
			}
			rot = (float) Math.toDegrees(Math.atan2(15 * dyy, dx));
			if (dx < 0) {
				rot += 180;
			}
			if (y < 400) {
				explode(g);
			}
		}
		// The bob speeds up toward one limit, then is clamped and reversed at ±5.
		if (!gyReverse) {
			gyd += Game.DELTA;
			gy += gyd;
			if (gy > 5) {
				gyReverse = true;
				gy = 5;
				gyd = 0;
			}
		} else {
			gyd -= Game.DELTA;
			gy += gyd;
			if (gy < -5) {
				gyReverse = false;
				gy = -5;
				gyd = 0;
			}
		}
		if (gy > 5) {
			gy = 5;
		} else if (gy < -5) {
			gy = -5;
		}
		if (hasBomb) {
			// Uses the unscaled dx as a lookahead, so the bomb drops when x is within 50 of dropX.
			if (dx > 0 && x + dx >= dropX) {
				hasBomb = false;
				g.mobs.other.add(new Bomb(false, x + 16, y + gy - 4, dx));
				Sounds.release.play(Sounds.SFX);
			} else if (dx < 0 && x + dx <= dropX) {
				hasBomb = false;
				g.mobs.other.add(new Bomb(false, x + 16, y + gy - 4, dx));
				Sounds.release.play(Sounds.SFX);
			}
		}
	}
	
	@Override
	public void hitByPlayer(Game g) {
		if (!hit) {
			hit = true;
			dy = 1;
			// On a player hit, a Parachuter spawns 5 times in 6. Otherwise a Parabomb spawns 1
			// time in 3 (1 in 18 overall); else nothing spawns.
			if (new Random().nextInt(6) != 0) {
				g.mobs.men.add(new Parachuter(x + w / 2, y + 32));
			} else {
				if (new Random().nextInt(3) == 0)
					g.mobs.other.add(new Parabomb(x + w / 2, y + 32));
			}
			Sounds.plane.play(Sounds.SFX);
			Sounds.pushTanks.play(Sounds.SFX);
			if (new Random().nextInt(15) == 0)
				DeltaHandler.requestSlowmotion();
		}
	}
	
	@Override
	public boolean hitAcid(Game g) {
		// Returns false once the plane is already down, so acid affects it only once.
		if (hit) {
			return false;
		} else {
			hitBoulder(g, null);
			return true;
		}
	}
	
	@Override
	public void hitBoulder(Game g, Boulder b) {
		if (!hit) {
			hit = true;
			dy = 1;
			// A boulder or acid hit spawns a Parachuter 2 times in 3, and a Parabomb in a third of
			// the remaining cases.
			if (new Random().nextInt(3) != 0) {
				g.mobs.men.add(new Parachuter(x + w / 2, y + 32));
			} else {
				if (new Random().nextInt(3) == 0)
					g.mobs.other.add(new Parabomb(x + w / 2, y + 32));
			}
			Sounds.plane.play(Sounds.SFX * 0.5f);
			Sounds.pushTanks.play(Sounds.SFX);
			if (new Random().nextInt(10) == 0)
				DeltaHandler.requestSlowmotion();
		}
	}
	
	public boolean handleEntity() {
		return true;
	}
	
	@Override
	public void hitEntity(Game g, Entity e) {
		if (e instanceof Tanks ||
				e instanceof Truck) {
			hitBoulder(g, null);
			e.explode(g);
		}
	}
	
	@Override
	public void explode(Game g) {
		// Only explodes at or below ground height 400.
		if (y > 400) return;
		remove = true;
		if (y <= 400) {
			g.parts.parts.add(new BigExplosion((int) (x + w / 2 - 48), 400));
		} else {
			g.parts.parts.add(new Explosion((int) (x + w / 2 - 24), (int) y - 5));
			g.parts.parts.add(new Explosion((int) (x + w / 2 - 24), (int) y - 10));
			g.parts.parts.add(new Explosion((int) (x + 6 - 24), (int) y - 15));
			g.parts.parts.add(new Explosion((int) (x + w - 6 - 24), (int) y - 15));
		}
		// The damaging area is 96 by 48, starts 24 left of the plane and deals EXPLOSION_BIG
		// damage.
		g.mobs.other.add(new ExplosionEntity((int) x - 24, (int) y, 96, 48, Health.EXPLOSION_BIG));
		Sounds.explosionbig.play(Sounds.SFX);
		if (addScore)
			Score.add(x, y, Score.PLANE);
		Game.stats.PLANE++;
	}
	
	@Override
	public void render(SpriteBatch g) {
		// The bomb is drawn at the same spot it is released from, until it drops.
		if (hasBomb) {
			Sprite ss = Art.bomb;
			ss.setPosition(x + 16, y + gy - 4);
			ss.setRotation(0);
			// Art sprites are shared and Sprite.flip toggles, so each sprite is flipped again
			// after drawing to restore it.
			ss.flip(dx < 0, false);
			ss.draw(g);
			ss.flip(dx < 0, false);
		}
		Sprite s = Art.plane;
		s.setPosition(x, y + gy);
		s.flip(dx < 0, false);
		s.setRotation(rot);
		s.draw(g);
		s.flip(dx < 0, false);
	}
}
