/*
 * A bomb sinking under a parachute, swaying its rotation back and forth between about -20 and 20
 * degrees. It explodes when it reaches height 400 or when the player touches it. Exploding adds a
 * visual Explosion particle and a damaging ExplosionEntity, offset to match the sprite.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class Parabomb extends Entity {

	float rotMove = 0, rot = 0;
	boolean rotReverse = false;
	float fall = 30;
	
	public Parabomb(float x, float y) {
		this.x = x;
		this.y = y;
		// The sinking speed varies per instance, from 30 to 39 units per second.
		fall += new Random().nextInt(10);
	}
	
	@Override
	public void tick(Game g) {
		if (rotReverse) {
			rot += Game.DELTA * 50;
			if (rot > 20) {
				rotReverse = false;
			}
		} else {
			rot -= Game.DELTA * 50;
			if (rot < -20) {
				rotReverse = true;
			}
		}
		// Frame-scaled descent, so a bomb at 1200 with fall 30 needs about 27 seconds to reach
		// 400.
		y -= fall * Game.DELTA;
		if (y <= 400) {
			explode(g);
		}
	}

	@Override
	public void hitByPlayer(Game g) {
		explode(g);
	}
	
	@Override
	public void explode(Game g) {
		remove = true;
		g.parts.parts.add(new Explosion((int) x - 24 + 16, (int) y - 10));
		g.mobs.other.add(new ExplosionEntity(x - 24 + 16, y - 10));
		Sounds.explosion.play(Sounds.SFX);
	}
	
	@Override
	public void render(SpriteBatch g) {
		Sprite sprite = Art.parabomb;
		sprite.setPosition(x, y);
		sprite.setRotation(rot);
		sprite.draw(g);
	}

}
