/*
 * Counts its own lifetime and flags itself for removal; the class holds no damage code of its own.
 */
package net.welvato.worm.gameplay;

import net.welvato.worm.Game;

/**
 * Acid left where a fire-breath shot lands or hits. MobController has whatever overlaps it hit by
 * acid; it goes away with the splat drawn beside it, after 2/3 s.
 */
public class AcidEntity extends Entity {
	float timer = 0f;

	public AcidEntity(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void tick(Game g) {
		timer += Game.DELTA;
		// The test is strictly greater than: at a DELTA of 1/60 the removal comes on the 41st
		// tick, or on the 40th if float rounding pushes the sum past 2/3.
		if(timer > 2f / 3f) {
			remove = true;
		}
	}
}
