/*
 * Walking gunman that enters from one screen edge and fires bullets at the player while the player
 * is falling nearby and in front of it. When the player gets too close it runs away at four times
 * speed for half a second. tick chooses between walking, shooting and fleeing, then updates the
 * flags for the next frame. It also advances a two-frame hop animation that render draws.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class Shooter extends Man {

	boolean shooting = false;
	float shootTimer = 0;
	float shootTargetTimer = .4F;

	float flee = 0;
	int dex = 0;
	float dexTimer = 0;

	public float dx;
	float startDx;

	Sound sound;

	public Shooter() {
		Random r = new Random();
		// Left entry walks right at 25 to 44, and right entry at x 2560 walks left at the same
		// speeds.
		if (r.nextBoolean()) {
			this.x = -32;
			this.dx = r.nextInt(20) + 25;
		} else {
			this.x = 2560;
			this.dx = -25 - r.nextInt(20);
		}
		this.y = 400;
		this.startDx = dx;
		
		sound = Sounds.shoot;
		
		w = 16;
		h = 16;
	}


	@Override
	public void tick(Game g) {
		// Fleeing outranks shooting, and shooting replaces walking.
		if (!shooting && !(flee > 0)) {
			this.x += dx * Game.DELTA;
		} else if (!(flee > 0)){
			shootTimer += Game.DELTA;
			if (shootTimer >= shootTargetTimer) {
				shootTimer = 0;
				// Aims at player.x+32, player.y+32, one bullet every 0.4 s; the timer restarts
				// from 0 after each.
				g.mobs.other.add(new Bullet(x, y, g.player.x + 32, g.player.y + 32));
				sound.play(Sounds.SFX * .2F);
			}
		} else {
			this.x += dx * 4 * Game.DELTA;
		}
		
		if (g.player.fall) {
			if (Math.abs(g.player.x - this.x) < 600) {
				// Shooting starts only if the player is ahead in the walking direction or at the
				// same x. The trailing shooting term then keeps it on until the player leaves the
				// 600 range or stops falling.
				if (dx > 0 && g.player.x > this.x || dx < 0 && g.player.x < this.x || g.player.x == this.x || shooting) {
					shooting = true;
				}
			} else {
				shooting = false;
				shootTimer = 0;
			}
		} else {
			shooting = false;
			shootTimer = 0;
		}
		
		if (shooting && Math.abs(g.player.x - this.x) < 30 && Math.abs(g.player.y - this.y) < 70 && g.player.fall) {
			shooting = false;
			// Direction is chosen only when a flee begins, pointing away from the player; a repeat
			// trigger during a flee only refreshes the 0.5 s.
			if (flee == 0) {
				if (g.player.x > x) dx = -(Math.abs(dx));
				else dx = (Math.abs(dx));
			}
			flee = .5F;
		}
		
		if (flee > 0) {
			flee -= Game.DELTA;
			if (flee < 0) {
				flee = 0;
				// When the flee ends the walk resumes at the spawn velocity, direction included.
				dx = startDx;
			}
		}
		
		// times scales the animation clock: frozen while shooting, doubled while fleeing; dex
		// alternates between 0 and 1 every 0.2 s of scaled time.
		int times = 1;
		
		if (shooting) {
			times = 0;
			this.dex = 0;
		} else if (flee > 0) {
			times = 2;
		}
		
		dexTimer += (Game.DELTA * times);
		if (dexTimer > .2F) {
			dexTimer = 0;
			dex++;
			if (dex == 2) this.dex = 0;
		}
		
	}

	@Override
	public void hitByPlayer(Game g) {
		remove = true;
		for (int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)this.x + 8, (int)this.y + 8));
		}
		Score.add(x, y, getScore());
		g.player.eat(this);
		addStat();
	}
	
	@Override
	public void explode(Game g) {
		remove = true;
		for (int i = 0; i < 20; i++) {
			g.parts.parts.add(new Blood((int)this.x + 8, (int)this.y + 8));
		}
		Sounds.splat.play(Sounds.SFX * 1.5F);
		if (addScore) Score.add(x, y, getScore());
		addStat();
	}
	
	public int getScore() {
		return Score.SHOOTER;
	}
	
	public void addStat() {
		Game.stats.SHOOTER++;
	}

	@Override
	public void render(SpriteBatch g) {
		Sprite sprite;
		if (dex == 0)sprite = Art.shooter;
		else sprite = Art.shooterJump;
		sprite.setPosition(this.x, this.y + dex);
		// Sprites are shared, so the flip used for facing right is undone after drawing.
		sprite.flip(dx > 0, false);
		sprite.draw(g);
		sprite.flip(dx > 0, false);
	}

}
