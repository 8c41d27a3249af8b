/*
 * Drives a ground vehicle in from a random screen side along y 400 at 150 units per second, halts
 * for two seconds once past a random target x, unloads Shooter, MineMan and MiniShooter enemies,
 * then drives on. A player hit while rising launches it into a spinning arc under gravity; landing
 * hard, acid, a deadly boulder or a player hit while falling explodes it. The fields dx, dy, rot
 * and rotSpeed carry that flight state from hitByPlayer through tick, and landing resets them.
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

public class Truck extends Vehicle {

	float rotSpeed, rot;
	float dx = 0, startDx = 0;
	float dy = 0;
	float timer = 0;
	/**
	 * Toggles between 0 and 1 every 0.2 seconds and is added to the drawn y as a bounce.
	 */
	int dex = 0;
	int targetX = 0;
	
	float dropTimer = 0;
	boolean hasDropped = false;

	public Truck () {

		Random r = new Random();
		if (r.nextBoolean()) {
			dx = 150.0f;
			x = -128;
		} else {
			x = 2560;
			dx = -150.0f;
		}
		// The target lies in 640 to 1919, so a truck from either side stops somewhere in the
		// middle.
		targetX = r.nextInt(1280) + 640;

		startDx = dx;

		this.y = 400;

		w = 64;
		h = 32;
	}

	@Override
	public void tick (Game g) {
		
		// Motion freezes while the unload countdown runs; before it starts dropTimer is 0, so the
		// truck still moves.
		if (hasDropped||dropTimer==0) {
			x += Game.DELTA * dx;
		}

		timer += Game.DELTA;
		if (timer >= 0.2f) {
			timer -= 0.2f;
			dex++;
			if (dex == 2) {
				dex = 0;
			}
		}

		if (rotSpeed != 0) {
			rot += rotSpeed * Game.DELTA;
		}

		if (dy != 0) {
			y += dy * Game.DELTA;
			dy -= 450 * Game.DELTA;
			// Landing snaps y to exactly 400, which the later y == 400 checks rely on. Gravity is
			// 450, so a launch with dy 400 comes back near -400 and explodes, while a gentle one
			// only plays the push sound.
			if (y <= 400 && dy < 0) {
				y = 400;
				if (dy < -300) {
					explode(g);
				} else {
					Sounds.pushTanks.play(Sounds.SFX);
				}

				dy = 0;
				dx = startDx;

				rot = 0;
				rotSpeed = 0;
			}
		}
		
		if (dropTimer>0&&y == 400) {
			dex = 0;
			dropTimer-=Game.DELTA;
			if (dropTimer<=0) {
				hasDropped = true;
				drop(g);
			}
		} else if (!hasDropped && y == 400 && dx > 0 && x > targetX) {
			dropTimer = 2;
		} else if (!hasDropped && y == 400 && dx < 0 && x < targetX) {
			dropTimer = 2;
		}

	}
	
	public void drop(Game g) {
		
		Random r = new Random();

		// Each kind numbers 3 to 6, so 9 to 18 men spawn, scattered across the truck's width.
		int soldiers = r.nextInt(4)+3;
		int minemen = r.nextInt(4)+3;
		int minis = r.nextInt(4)+3;

		int i;
		for (i = 0; i < soldiers; i++) {
			Shooter s = new Shooter();
			s.x = x + r.nextInt((int)w);
			g.mobs.men.add(s);
		}
		for (i = 0; i < minemen; i++) {
			MineMan s = new MineMan();
			s.x = x + r.nextInt((int)w);
			g.mobs.men.add(s);
		}
		for (i = 0; i < minis; i++) {
			MiniShooter s = new MiniShooter();
			s.x = x + r.nextInt((int)w);
			g.mobs.men.add(s);
		}

	}

	@Override
	public void hitBoulder (Game g, Boulder b) {
		if (y == 400 && b.isDeadly()) {
			explode(g);
		}
	}
	

	@Override
	public boolean hitAcid(Game g) {
		explode(g);
		return true;
	}

	@Override
	public void hitByPlayer (Game g) {
		// Only a truck already on the ground reacts; the player's heading in degrees sets the
		// launch velocity, and dx gets up to 20 units of random spread.
		if (g.player.dy > 0 && this.dy == 0) {
			double dir = Math.toRadians(g.player.direction);
			dy = (float)Math.sin(dir) * g.player.speed*1.1f;
			dx = (float)Math.cos(dir) * g.player.speed*1.2f;
			Random r = new Random();
			double p = r.nextDouble() * 20;
			if (r.nextBoolean()) {
				dx += p;
			} else {
				dx -= p;
			}
			rotSpeed = r.nextInt(30)+40;
			// The spin is reversed when the player's x plus 32 lies left of the truck's centre.
			if (g.player.x + 32 < x + (w / 2)) {
				rotSpeed = -rotSpeed;
			}
			if (r.nextInt(5)==0&&dy > 200) {
				DeltaHandler.requestSlowmotion();
			}
			Sounds.pushTanks.play(Sounds.SFX);
		} else if (g.player.dy < 0 && this.dy == 0) {
			explode(g);
		}
	}

	@Override
	public void explode (Game g) {
		remove = true;
		// On the ground it makes one big explosion; in the air it makes four small ones around the
		// body.
		if (y<=400) {
			g.parts.parts.add(new BigExplosion((int)(x + (w / 2) - 48),400));
		} else {
			g.parts.parts.add(new Explosion((int)(x + (w / 2) - 24), (int)(y) - 5));
			g.parts.parts.add(new Explosion((int)(x + (w / 2) - 24), (int)(y) - 10));
			g.parts.parts.add(new Explosion((int)(x + (6) - 24), (int)(y) - 15));
			g.parts.parts.add(new Explosion((int)((x + w) - (6) - 24), (int)(y) - 15));
		}

		g.mobs.other.add(new ExplosionEntity((int)x - 24, (int)y, 96, 48, Health.EXPLOSION_BIG));

		Sounds.explosionbig.play(Sounds.SFX);

		if (addScore) {
			Score.add(x, y, Score.TRUCK);
		}
		Game.stats.TRUCK++;
	}

	@Override
	public void handleBounds () {
		super.handleBounds();
		// A truck removed while still above ground level is scored and counted at height 400.
		if (remove && y>400) {
			Score.add(x, 400, Score.TRUCK);
			Game.stats.TRUCK++;
		}
	}

	@Override
	public void render (SpriteBatch g) {
		Sprite sprite = Art.truck;
		sprite.setPosition(x, y + dex);
		// The shared sprite is flipped for drawing and flipped back afterwards, so other draws see
		// it unchanged.
		sprite.flip(startDx < 0, false);
		sprite.setRotation(rot);
		sprite.draw(g);
		sprite.flip(startDx < 0, false);
	}

}
