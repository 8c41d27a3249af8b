/*
 * A soldier that walks in from either edge at ground height 400 at 10 to 29 units per second. It
 * starts aiming when the player is falling, within 600 horizontally and ahead of it, or exactly
 * level. While aiming it stands still, and after one second fires a single Rpg. It can fire again
 * only after the player stops falling, which clears the shot state. Eaten or caught in an
 * explosion, it sprays blood, adds to stats and scores.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class RpgMan extends Man {
	boolean shooting = false;
	boolean hasShot = false;
	float shootTimer = 0;
	
	/**
	 * Walk frame, 0 or 1. render also uses it as a 1-unit vertical bob.
	 */
	int dex = 0;
	float dexTimer = 0;

	float dx;

	public RpgMan() {
		Random r = new Random();
		if (r.nextBoolean()) {
			x = -32;
			dx = r.nextInt(20) + 10;
		} else {
			x = 2560;
			dx = -10 - r.nextInt(20);
		}
		y = 400;
		w = 16;
		h = 16;
	}

	@Override
	public void tick(Game g) {
		// The timer only runs while aiming and before this fall's shot.
		if ((!hasShot && shooting)) {
			shootTimer += Game.DELTA;
			if (shootTimer >= 1) {
				shootTimer = 0;
				g.mobs.other.add(new Rpg(x, y, g));
				Sounds.shoot.play(Sounds.SFX * 0.3f);
				hasShot = true;
				shooting = false;
			}
		}
		if (!shooting)
			x += dx * Game.DELTA;
		// "Ahead" follows the walking direction, so a soldier never turns to fire at a player
		// behind it.
		if (g.player.fall && Math.abs(g.player.x - x) < 600 && !hasShot
				&& ((dx > 0 && g.player.x > x) || (dx < 0 && g.player.x < x) || g.player.x == x))
			shooting = true;
		// Landing resets everything, so each new fall allows one more shot.
		if (!g.player.fall) {
			hasShot = false;
			shooting = false;
			shootTimer = 0;
		}
		dexTimer += Game.DELTA;
		// The walk frame toggles every 0.3 seconds, and is held at 0 while aiming.
		if (dexTimer > 0.3f) {
			dexTimer = 0;
			dex++;
			if (dex == 2) dex = 0;
		}
		if (shooting) dex = 0;
	}

	@Override
	public void hitByPlayer(Game g) {
		remove = true;
		for (int i = 0; i < 20; i++)
			g.parts.parts.add(new Blood((int) x + 8, (int) y + 8));
		Score.add(x, y, Score.RPGMAN);
		Game.stats.RPGMAN++;
		g.player.eat(this);
	}

	@Override
	public void explode(Game g) {
		remove = true;
		for (int i = 0; i < 20; i++)
			g.parts.parts.add(new Blood((int) x + 8, (int) y + 8));
		Sounds.splat.play(Sounds.SFX * 1.5f);
		// An explosion scores only when addScore is set, while being eaten always scores.
		if (addScore) {
			Score.add(x, y, Score.RPGMAN);
		}
		Game.stats.RPGMAN++;
	}

	@Override
	public void render(SpriteBatch g) {
		Sprite sprite;
		if (dex == 0)
			sprite = Art.rpgman;
		else
			sprite = Art.rpgman2;
		sprite.setPosition(x, y + dex);
		// Flipped when walking right, then flipped back because the Art sprite is shared.
		sprite.flip(dx > 0, false);
		sprite.draw(g);
		sprite.flip(dx > 0, false);
	}
}
