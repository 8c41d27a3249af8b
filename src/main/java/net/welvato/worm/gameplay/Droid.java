/*
 * Flying enemy that crosses the level horizontally while bobbing up and down. It releases one Bomb
 * when it passes dropX. While the player is falling, attack() fires aimed ElballBullets every half
 * second and drops a DigBomb every two seconds. Touching the player, acid or a boulder explodes
 * it, scores it and counts it in the stats.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class Droid extends Vehicle {

	public float dx, dy;
	float rot = 0f;
	/**
	 * gy is the vertical bob offset, kept within -20..20. gyd is its velocity, and gyReverse says
	 * which way it currently accelerates.
	 */
	float gy = 0f;
	float gyd = 0f;
	boolean gyReverse = false;
	
	boolean hasBomb = true;
	int dropX = 0;
	int dex = 0;
	
	float timer = 0f;
	
	float shootTimer = 0f;
	float bombTimer = 0f;
	
	public Droid() {
		Random r = new Random();
		this.y = 580;
		// Spawns at y 580..649, off one edge, flying inward at 40. The bomb point dropX is
		// 320..2239.
		this.y += r.nextInt(70);

		if(r.nextBoolean()) {
			this.x = -64;
			this.dx = 40;
		} else {
			this.x = 2560;
			this.dx = -40;
		}
		this.dropX = r.nextInt(1920) + 320;
		w = 32;
		h = 24;
	}
	
	public void tick(Game g) {
		x += dx * Game.DELTA;
		if(!gyReverse) {
			gyd += 1 * Game.DELTA;
			// gyd grows by DELTA, but gy adds gyd unscaled. Hitting ±20 clamps gy and zeroes gyd,
			// so each swing starts again from rest.
			gy += gyd;
			if(gy > 20) {
				gyReverse = true;
				gy = 20;
				gyd = 0;
			}
		} else {
			gyd -= 1 * Game.DELTA;
			gy += gyd;
			if(gy < -20) {
				gyReverse = false;
				gy = -20;
				gyd = 0;
			}
		}
		if(gy > 20) {
			gy = 20;
		} else if(gy < -20) {
			gy = -20;
		}
		

		if(hasBomb) {
			// Compares against x + dx, where dx is unscaled. That fires the drop one dx-length
			// early: with dx 40 and dropX 1000, the bomb leaves once x reaches 960. hasBomb limits
			// this to one bomb.
			if(dx > 0 && x + dx >= dropX) {
				hasBomb = false;
				g.mobs.other.add(new Bomb(false, x + 16, y + gy - 4, dx));
				Sounds.release.play(Sounds.SFX);
			} else if(dx < 0 && x + dx <= dropX) {
				hasBomb = false;
				g.mobs.other.add(new Bomb(false, x + 16, y + gy - 4, dx));
				Sounds.release.play(Sounds.SFX);
			}
		}
		
		timer += Game.DELTA;
		if(timer > 0.4f) {
			// Subtracting keeps the leftover time, so the two-frame flip holds a steady 0.4 s
			// rhythm.
			timer -= 0.4f;
			if(dex == 0) {
				dex = 1;
			} else {
				dex = 0;
			}
		}
		
		if(g.player.fall) {
			attack(g);
		}
		
	}
	
	public void attack(Game g) {
		shootTimer += Game.DELTA;
		// A while loop, so a long frame can fire more than one bullet to catch up. Shots aim at
		// the player position offset by 32 on each axis.
		while(shootTimer > 0.5f) {
			shootTimer -= 0.5f;
			g.mobs.other.add(new ElballBullet(x, y, g.player.x+32, g.player.y+32));
			Sounds.shortelectric.play(Sounds.SFX);
		}
		
		bombTimer += Game.DELTA;
		while(bombTimer > 2f) {
			bombTimer -= 2f;
			// DigBombs go into g.mobs.men, not other, and fall straight down with dx 0.
			g.mobs.men.add(new DigBomb(x, y + gy - 4, 0f));
			Sounds.release.play(Sounds.SFX);
		}
	}
	
	public boolean hitAcid(Game g) {
		explode(g);
		return true;
	}
	
	public void hitByPlayer(Game g) {
		explode(g);
	}
	
	public void hitBoulder(Game g, Boulder b) {
		explode(g);
	}
	
	public boolean handleEntity() {
		return true;
	}
	public void hitEntity(Game g, Entity e) {
		// Only Tanks and Truck are blown up on contact; the droid itself survives.
		if((e instanceof Tanks) || (e instanceof Truck)) {
			e.explode(g);
		}
	}
	
	public void explode(Game g) {
		this.remove = true;
		g.parts.parts.add(new Explosion((int)(x+6-24),(int)y - 15));
		// A 48x48 damaging area with explicit Health.EXPLOSION damage.
		g.mobs.other.add(new ExplosionEntity((int)x-24, (int)y, 48, 48, Health.EXPLOSION));
		Sounds.explosion.play(Sounds.SFX);
		Score.add(x, y, Score.DROID);
		Game.stats.DROID++;
	}
	
	public void render(SpriteBatch g) {
		Sprite s = Art.droid;
		if(dex == 1) {
			s = Art.droid2;
		}
		s.setPosition(x, y + gy);
		s.draw(g);
	}
}
