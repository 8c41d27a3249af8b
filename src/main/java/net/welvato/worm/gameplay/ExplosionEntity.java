/*
 * Short-lived damaging area left by explosions. tick advances a frame counter and removes the
 * entity after roughly 0.8 s. On overlap with the player it deals damage once, either
 * Health.EXPLOSION or a custom value. That happens only if the player is falling or the blast is
 * flagged as in-ground.
 */
package net.welvato.worm.gameplay;

import net.welvato.worm.Game;
import net.welvato.worm.Health;

public class ExplosionEntity extends Entity {
	public boolean hasDamagedPlayer = false;
	boolean inGroundDamage = false;
	
	/**
	 * -1 means no custom damage, so Health.EXPLOSION is used.
	 */
	int customDamage = -1;
	
	float timer = 0f;
	int dex = 0;
	
	public ExplosionEntity(float x, float y) {
		this.x = x;
		this.y = y;
		this.w = 48;
		this.h = 48;
	}
	public ExplosionEntity(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	public ExplosionEntity(float x, float y, float w, float h, int DAMAGE) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		customDamage = DAMAGE;
	}
	
	public void tick(Game g) {
		timer += Game.DELTA;
		if(timer > 0.075f) {
			timer = 0f;
			dex++;
			// Eleven steps of 0.075 s, so about 0.825 s, because the timer resets to 0 on each
			// step.
			if(dex > 10) {
				this.remove = true;
			}
		}
	}

	public void hitByPlayer(Game g) {
		if(inGroundDamage || g.player.fall) {
			// hasDamagedPlayer limits this to one hit per blast, even though overlap continues
			// over several ticks.
			if(!hasDamagedPlayer) {
				int dmg = Health.EXPLOSION;
				if(customDamage != -1) dmg = customDamage;
				Health.damage(dmg);
				hasDamagedPlayer = true;
			}
		}
	}
}
