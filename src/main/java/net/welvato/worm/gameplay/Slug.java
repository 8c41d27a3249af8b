/*
 * Slow crawler that enters from either edge and sprays five acid blobs at a falling player ahead
 * of it. It survives lasers and three acid hits, and when killed it bursts into twenty blobs, ten
 * each way. tick counts a volley timer down while the player is in front, and any other frame
 * resets that timer.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.DeltaHandler;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class Slug extends Vehicle {
	
	float startDx = 0;
	float dx = 0;
	
	float shootTimer = 1;
	float shootNeed = 0;
	
	float animTimer = 0;
	
	int acidHP = 3;
	
	public Slug() {
		Random r = new Random();
		y = 400;
		
		if (r.nextBoolean()) {
			x = -48;
			dx = 18;
		} else {
			x = 2560;
			dx = -18;
		}
		
		startDx = dx;
		
		// shootNeed ends up in (-0.5, 0], so each slug's countdown length differs slightly.
		shootNeed -= (r.nextDouble() * .5d);
		
		this.w = 48;
		this.h = 16;
		
		survivesLaser = true;
	}
	
	@Override
	public void tick(Game g) {
		x += dx * Game.DELTA;
		
		if (g.player.fall && Math.abs(g.player.x - x) < 640) {
			// Once the countdown is under 0.5 it keeps running even if the player moves behind.
			if(((dx < 0 && g.player.x < x) || (dx > 0 && g.player.x > x) || (shootTimer < .5F)))
			{
				// After a volley the timer stays below shootNeed, so nothing fires again until a
				// reset to 0.5 on a frame where the player is not falling or is beyond 640; with
				// shootNeed -0.2 the next volley then needs 0.7 s.
				if (shootTimer > shootNeed) {
					shootTimer -= Game.DELTA;
					if (shootTimer <= shootNeed) {
						int xp = 0;
						// Right-facing slugs launch from their middle, 24 for a width of 48.
						if (dx > 0) xp = (int) (w / 2);
						g.mobs.other.add(new SlugBullet(xp + x, y, dx > 0));
						g.mobs.other.add(new SlugBullet(xp + x, y, dx > 0));
						g.mobs.other.add(new SlugBullet(xp + x, y, dx > 0));
						g.mobs.other.add(new SlugBullet(xp + x, y, dx > 0));
						g.mobs.other.add(new SlugBullet(xp + x, y, dx > 0));
						Sounds.slug1.play(Sounds.SFX);
					}
				}
			}
		} else {
			shootTimer = .5F;
		}
		
		this.animTimer += Game.DELTA;
		// animTimer cycles through 0 to 0.4, and render shows the second frame after 0.2.
		if (this.animTimer > .4) this.animTimer = 0;
	}
	
	@Override
	public void hitBoulder(Game g, Boulder b) {
		// Boulders only kill a slug at ground height.
		if (this.y == 400) {
			if (b.isDeadly()) {
				explode(g);
			}
		}
	}
	
	@Override
	public void explode(Game g) {
		remove = true;
		
		for (int i = 0; i < 10; i++) {
			g.mobs.other.add(new SlugBullet(x, y, dx > 0));
		}
		
		for (int i = 0; i < 10; i++) {
			g.mobs.other.add(new SlugBullet(x, y, dx < 0));
		}
		
		for (int i = 0; i < 10; i++) {
			g.parts.parts.add(new Blood((int)x,(int)y));
		}
		Sounds.slug2.play(Sounds.SFX);
		Score.add(x, y, Score.SLUG);
		Game.stats.SLUG++;
		// Slow motion on half of the kills.
		if (new Random().nextBoolean()) DeltaHandler.requestSlowmotion();
	}
	
	@Override
	public boolean hitAcid(Game g) {
		// Explodes on the fourth acid hit: 3, 2, 1, 0, then -1.
		acidHP--;
		if (acidHP < 0) explode(g);
		return true;
	}

	@Override
	public void render(SpriteBatch g) {
		Sprite sprite = Art.slug;
		if (this.animTimer > .2F) sprite = Art.slug2;
		sprite.setPosition(this.x, this.y);
		sprite.flip(startDx > 0, false);
		sprite.draw(g);
		sprite.flip(startDx > 0, false);
	}


}
