/*
 * Ground tank that enters from either edge and fires one rocket per countdown at a falling player
 * ahead within 640. A player rising into it flings it into the air with spin. tick applies gravity
 * while it is airborne; on landing it explodes if falling faster than 300, otherwise it resumes
 * its spawn course. A player coming down onto a grounded tank blows it up, as does acid or a
 * deadly boulder at ground level. The blast is larger on the ground than in the air.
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

public class Tanks extends Vehicle {

	float startDx = 0;
	float dx = 0;
	
	float shootTimer = 1;
	float shootNeed = 0;
	
	float rot = 0;
	float rotSpeed = 0;
	
	float dy = 0;
	
	float animTimer = 0;
	
	boolean wasPushedByPlayer = false;
	
	public Tanks() {
		Random r = new Random();
		y = 400;
		
		if (r.nextBoolean()) {
			x = -48;
			dx = 20;
		} else {
			x = 2560;
			dx = -20;
		}
		
		startDx = dx;
		
		shootNeed -= (r.nextDouble() * .5d);
		
		this.w = 48;
		this.h = 16;
	}
	
	@Override
	public void tick(Game g) {
		x += dx * Game.DELTA;
		
		/* airborne after a push: apply gravity, explode on a hard landing */
		if (dy != 0) {
			y += dy * Game.DELTA;
			dy -= 450 * Game.DELTA;
			// Landing is tested only while falling, so a tank just launched from 400 is not caught
			// at once; dy below -300 is a crash.
			if (y <= 400 && dy < 0) {
				y = 400;
				if (dy < -300) explode(g);
				else Sounds.pushTanks.play(Sounds.SFX);
				dy = 0;
				dx = startDx;
				rot = 0;
				rotSpeed = 0;
			}
		}
		
		if (rotSpeed != 0) {
			rot += rotSpeed * Game.DELTA;
		}
		
		// Uses the same countdown as the slug, but fires a single Rocket; the dy check blocks
		// firing while airborne and keeps resetting the countdown.
		if (g.player.fall && dy == 0 && Math.abs(g.player.x - x) < 640) {
			if(((dx < 0 && g.player.x < x) || (dx > 0 && g.player.x > x) || (shootTimer < .5F)))
			{
				if (shootTimer > shootNeed) {
					shootTimer -= Game.DELTA;
					if (shootTimer <= shootNeed) {
						int xp = 0;
						if (dx > 0) xp = (int) (w / 2);
						g.mobs.other.add(new Rocket(xp + x, y, dx > 0));
						Sounds.launch.play(Sounds.SFX * .1F);
					}
				}
			}
		} else {
			shootTimer = .5F;
		}
		
		this.animTimer += Game.DELTA;
		if (this.animTimer > .4) this.animTimer = 0;
	}
	
	
	@Override
	public void hitByPlayer(Game g) {
		// A push needs the player moving up and the tank grounded. player.direction is used as
		// degrees: launch speed is 1.1 times player speed vertically and 1.2 horizontally, plus up
		// to 20 of sideways jitter either way.
		if (g.player.dy > 0 && dy == 0) {
			double dir = (Math.toRadians(g.player.direction));
			dy = (float)Math.sin(dir) * g.player.speed * 1.1F;
			dx = (float)Math.cos(dir) * g.player.speed * 1.2F;
			Random r = new Random();
			double p = r.nextDouble() * 20;
			if (r.nextBoolean()) dx += p;
			else dx -= p;
			// Spin is 40 to 69 degrees per second, negative when the player's centre at x+32 is
			// left of the tank's centre.
			rotSpeed = r.nextInt(30) + 40;
			if (g.player.x + 32 < x + (w / 2F)) rotSpeed = -rotSpeed;
			wasPushedByPlayer = true;
			Sounds.pushTanks.play(Sounds.SFX);
			System.out.println(dy);
			// One chance in five of slow motion, and only for a launch faster than 200 upward.
			if (r.nextInt(5) == 0 && dy > 200) DeltaHandler.requestSlowmotion();
		} else if (g.player.dy < 0 && dy == 0) {
			explode(g);
		}
	}
	
	@Override
	public boolean hitAcid(Game g) {
		explode(g);
		return true;
	}
	
	
	@Override
	public void hitBoulder(Game g, Boulder b) {
		if (this.y == 400) {
			if (b.isDeadly()) {
				explode(g);
			}
		}
	}
	
	@Override
	public void explode(Game g) {
		remove = true;	
		
		// On the ground one big blast is placed at 400; in the air four smaller ones spread across
		// the hull.
		if (y <= 400) {
			g.parts.parts.add(new BigExplosion((int)(x + (w / 2F) - 48),400));
		} else {
			g.parts.parts.add(new Explosion((int)(x + (w / 2F) - 24),(int)y - 5));

			g.parts.parts.add(new Explosion((int)(x + (w / 2F) - 24),(int)y - 10));

			g.parts.parts.add(new Explosion((int)(x + (6) - 24),(int)y - 15));

			g.parts.parts.add(new Explosion((int)(x + (w - 6) - 24),(int)y - 15));
		}
		
		// Damage area is 96 by 48, starting 24 left of the tank.
		g.mobs.other.add(new ExplosionEntity((int)x - 24,(int)y, (48 * 2), 48, Health.EXPLOSION_BIG));
		
		Sounds.explosionbig.play(Sounds.SFX);
		if (addScore) Score.add(x, y, Score.TANK);
		Game.stats.TANKS++;
	}
	
	@Override
	public void handleBounds() {
		super.handleBounds();
		// A tank flagged for removal here while still above ground scores at ground height and
		// counts toward the stats.
		if (remove && y > 400) {
			Score.add(x, 400, Score.TANK);
			Game.stats.TANKS++;
		}
	}

	@Override
	public void render(SpriteBatch g) {
		Sprite sprite = Art.tanks;
		if (this.animTimer > .2F) sprite = Art.tanks2;
		sprite.setPosition(this.x, this.y);
		sprite.flip(startDx > 0, false);
		sprite.setRotation(rot);
		sprite.draw(g);
		sprite.flip(startDx > 0, false);
	}


}
