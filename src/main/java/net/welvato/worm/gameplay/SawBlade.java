/*
 * Saw hazard that drops from high above to rest at height 400 and spins there. While it touches
 * the player it deals repeated electric damage, and it blows up on acid or a deadly boulder. tick
 * drives the fall and the spin, and sets a contact timer according to whether the player is
 * falling. hitByPlayer spends that timer to pace the damage.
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
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class SawBlade extends Vehicle {
	float timer = 0;
	float animTimer = 0;
	float alpha = .5F;
	float dy = 0;
	boolean underGround = true;
	
	float rot = 0;
	
	public SawBlade() {
		// Spawn x is 80 to 2479 inclusive, and y 1280 starts it far above its resting height.
		this.x = new Random().nextInt(2400) + 80;
		this.y = 1280;

		w = 48;
		h = 24;
		
		survivesExplosion = true;
	}
	@Override
	public void hitByPlayer(Game g) {
		// Each call adds the frame time and deals at most one electric hit once more than 0.02 s
		// has built up, carrying the surplus forward.
		timer += Game.DELTA;
		if (timer > .02F) {
			timer -= .02F;
			Health.damage(Health.ELECTRIC);
			if (new Random().nextBoolean()) Sounds.saw1.play(Sounds.SFX);
			else Sounds.saw2.play(Sounds.SFX);
			DeltaHandler.requestSlowmotion();
		}
		
	}
	@Override
	public boolean hitAcid(Game g) {
		explode(g);
		return true;
	}
	@Override
	public void hitBoulder(Game g, Boulder b) {
		if (b.isDeadly()) {
			// Only a 24x24 square at the blade's origin counts against boulders, much smaller than
			// the 64x64 box from getRectangle.
			Rectangle small = new Rectangle((this.x), this.y, 24, 24);
			if (b.getRectangle().overlaps(small)) {
				explode(g);
			}
		}

	}
	
	@Override
	public void explode(Game g) {
		remove = true;
		// Three blasts at fixed heights 380 and 390, one centred at x-24 and two 16 either side of
		// it; each pairs a damaging entity with a particle effect.
		g.mobs.other.add(new ExplosionEntity((int)x-24, 380));
		g.parts.parts.add(new Explosion((int)x-24, 380));
		g.mobs.other.add(new ExplosionEntity((int)x-24 - 16, 390));
		g.parts.parts.add(new Explosion((int)x-24 - 16, 390));
		g.mobs.other.add(new ExplosionEntity((int)x-24 + 16, 390));
		g.parts.parts.add(new Explosion((int)x-24 + 16, 390));
		Sounds.explosion.play(Sounds.SFX);
		if (addScore) Score.add(x, y, Score.SAWBLADE);
		Game.stats.SAW++;
	}
	
	@Override
	public void tick(Game g) {
		rot -= 300 * Game.DELTA;
		while (rot < 0) rot += 360;
		if (g.player.fall) {
			// Only on the frame the player starts falling is the timer primed to 0.076, so the
			// first contact hits at once; while the player is not falling it is held at 0.
			if (underGround) timer = .076F;
			underGround = false;
		} else {
			underGround = true;
			timer = 0;
		}
		
		animTimer += Game.DELTA;
		if (animTimer >= .1F) {
			animTimer -= .1F;
			if (alpha == .5F) alpha= .4F;
			else alpha = .5F;
		}

		// Falls with a downward acceleration of 300 until it reaches 400, where it is clamped and
		// stopped, so later frames skip this block.
		if (y > 400) {
			dy -= 300 * Game.DELTA;
			y += dy * Game.DELTA;
			if (y <= 400) {
				y = 400;
				dy= 0;
			}
		}
	}
	@Override
	public Rectangle getRectangle() {
		return new Rectangle(x-32 + 12, y-32 + 16, 64, 64);
	}
	@Override
	public void render(SpriteBatch g) {
		Sprite s = Art.saw;
		s.setPosition(x-32 + 12, y-32);
		s.setRotation(rot);
		s.draw(g);
	}



}
