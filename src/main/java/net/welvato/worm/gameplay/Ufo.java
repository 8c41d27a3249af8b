/*
 * Flies an enemy saucer in from a random side at height 450 to 519, or 100 higher one time in ten,
 * with a bob of ±5 units. It drops one DigBomb partway in. On passing laserX it slows to a fifth
 * of its speed, heading toward the player, and fires a vertical laser. Once the beam has faded in,
 * it destroys each overlapping entity that lacks survivesLaser and can damage the player. Hitting
 * the player ends the beam and sends the saucer off faster. The timer field drives both the beam's
 * fade-in and fade-out and its drawn alpha.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.DeltaHandler;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.Player;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class Ufo extends Vehicle {

	public float dx, dy;

	float rot = 0;
	boolean hit = false;
	/**
	 * gy is the bob offset and gyd its velocity. gyd grows by DELTA each tick, but gy adds gyd
	 * without DELTA.
	 */
	float gy = 0, gyd = 0;
	boolean gyReverse = false;
	int laserX = 0;
	boolean shotLaser = false;
	boolean hasLaser = false;
	float timer = 0;
	float sfxTimer = 0;
	long laserSound;
	boolean droppedBomb = false;
	/**
	 * The check is acidHP < 0, so the saucer survives five acid hits and explodes on the sixth.
	 */
	int acidHP = 5;
	
	float vibrate = 0;

	Rectangle laser;

	public Ufo () {

		Random r = new Random();

		y = 450;
		y += r.nextInt(70);

		if (r.nextBoolean()) {
			this.x = -64;
			this.dx = 250;
		} else {
			this.x = 2560;
			this.dx = -250;
		}
		laserX = r.nextInt(1280) + 640;


		w = 64;
		h = 64;
		
		survivesExplosion = true;
		survivesLaser = true;
		
		if (r.nextInt(10)==0) {
			y += 100;
		}
	}

	@Override
	public void tick (Game g) {
		x += dx * Game.DELTA;
		y += dy * Game.DELTA;

		if (!gyReverse) {
			gyd += 1*Game.DELTA;
			gy += gyd;
			if (gy > 5) {
				gyReverse = true;
				gy = 5;
				gyd = 0;
			}
		} else {
			gyd -= 1*Game.DELTA;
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

		// For laserX 1000, a rightward saucer drops at x > 500 and a leftward one at x < 2000. The
		// bomb inherits a fifth of dx.
		if (((dx > 0 && x > laserX/2)||(dx < 0 && x < laserX * 2)) && !droppedBomb) {
			droppedBomb = true;
			g.mobs.men.add(new DigBomb(x + 32, y + gy, dx/5));
		}

		if (((dx > 0 && x > laserX)||(dx < 0 && x < laserX)) && !hasLaser) {
			shotLaser = true;
			hasLaser = true;
			if (g.player.x < x) {
				dx = -Math.abs(dx) * 0.2f;
			} else {
				dx = Math.abs(dx) * 0.2f;
			}
			// The beam is 12 wide and runs from y 0 up to just above the saucer's underside.
			laser = new Rectangle(this.x + 16, 0, 12, this.y + gy + 8);
			laserSound = Sounds.laser.play(Sounds.SFX);
			sfxTimer = 6;
		}
		// While the beam exists, the laser sound is restarted every 6 seconds at half volume.
		if (sfxTimer>0) {
			sfxTimer-=Game.DELTA;
			if (sfxTimer<=0&&laser!=null) {
				sfxTimer = 6;
				Sounds.laser.stop(laserSound);
				laserSound = Sounds.laser.play(Sounds.SFX/2);
			}
		}
		if (laser != null) {
			// timer reaches 1 in half a second, and the beam only hurts once fully on.
			if (timer < 1) {
				timer += Game.DELTA*2;
				if (timer > 1) {
					timer = 1;
				}
			} else {
				laser.x = this.x+16;
				laser.height = this.y + gy + 8;
				try {
					for (Entity e : g.mobs.other) {
						if (e.survivesLaser) {
							continue;
						}
						if (e.getRectangle().overlaps(laser)) {
							// Kills by the laser award no score.
							e.addScore = false;
							e.explode(g);
						}
					}
					for (Man e : g.mobs.men) {
						if (e.survivesLaser) {
							continue;
						}
						if (e.getRectangle().overlaps(laser)) {
							e.addScore = false;
							e.explode(g);
						}
					}
					for (Vehicle e : g.mobs.vehicles) {
						if (e.survivesLaser) {
							continue;
						}
						if (e.getRectangle().overlaps(laser)) {
							e.addScore = false;
							e.explode(g);
						}
					}
				} catch (Exception e) {
				}

				Player p = g.player;
				// The player's box is offset 8 units and sized 64 by its scale.
				Rectangle pr = new Rectangle(p.x + 8, p.y, 64 * p.scale, 64 * p.scale);
				if (pr.overlaps(laser)) {
					Health.damage(20);
					laser = null;
					shotLaser = false;

					// After the hit, the saucer speeds up fivefold and drifts upward with dy 50.
					dx *= 5;
					dy = 50;
					Sounds.electric.play(Sounds.SFX);

					if (new Random().nextInt(3) == 0) {
						DeltaHandler.requestSlowmotion();
					}
				}
			}
		}
		// With the beam gone, timer counts back down so the drawn beam fades out, and the looping
		// sound is stopped.
		if (timer>0&&laser==null&&hasLaser) {
			timer-=Game.DELTA;
			if (sfxTimer>0) {
				sfxTimer = 0;
				Sounds.laser.stop(laserSound);
			}
		}
	}
	
	@Override
	public void hitBoulder (Game g, Boulder b) {
		explode(g);
	}
	
	@Override
	public void hitEntity (Game g, Entity e) {
		if (e instanceof Truck || e instanceof Tanks) {
			explode(g);
		}
	}

	
	@Override
	public boolean hitAcid(Game g) {
		acidHP--;
		if (acidHP<0) {
			explode(g);
		}
		return true;
	}

	@Override
	public void explode (Game g) {
		remove = true;	// Remove this enemy

		g.parts.parts.add(new Explosion((int)(x + (w / 2) - 24), (int)(y) - 5));

		g.parts.parts.add(new Explosion((int)(x + (w / 2) - 24), (int)(y)));
		g.parts.parts.add(new Explosion((int)(x + (6) - 24), (int)(y)- 5));
		g.parts.parts.add(new Explosion((int)((x + w) - (6) - 24), (int)(y) - 5));
		g.mobs.other.add(new ExplosionEntity((int)x - 24, (int)y, 96, 48, Health.EXPLOSION_BIG));
		Sounds.explosionbig.play(Sounds.SFX);
		
		Sounds.laser.stop(laserSound);

		// Unlike Truck, the score here ignores addScore.
		Score.add(x, y, Score.UFO);
		Game.stats.UFO++;
	}

	@Override
	public void render (SpriteBatch g) {
		float gx = 0;
		if (shotLaser) {
			// While firing, the saucer jitters ±3 units sideways.
			gx+=new Random().nextFloat()*6-3;
		}

		Sprite s = Art.ufo;
		s.setPosition(x+gx, y + gy);
		s.flip(dx < 0, false);
		s.draw(g);
		s.flip(dx < 0, false);

		if (shotLaser || (hasLaser && timer > 0)) {
			s = Art.ufolaser;
			// The beam sprite spans from the ground to the saucer, and timer serves as its alpha.
			s.setSize(32, y);
			s.setPosition(x + 16 + gx, gy + 8);
			s.draw(g, timer);
		}
	}

}
