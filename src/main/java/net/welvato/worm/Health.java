/*
 * Keeps the player's health and the damage effects as static state shared across the game.
 * `damage` subtracts points and starts a pause timer and a blink sequence, which `tick` counts
 * down each frame. `recover` adds health, capped at 100. `render` takes the displayed hp and,
 * while it is between 1 and 15, pulses a faint red full-screen overlay with a warning sound.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Health {

	private static float HEALTH = 100;
	
	private static float damagePause = 0;

	// Damage amounts
	public static final int ELECTRIC = 1;
	public static final int BULLET = 2;
	public static final int LASERBULLET = 3;
	public static final int ELBULLET = 4;
	public static final int EXPLOSION = 5;
	public static final int SLUGBULLET = 6;
	public static final int EXPLOSION_BIG = 10;

	private static float blinkTimer = 0;
	private static int blinkLeft = 0;

	private static boolean blink = false;
	
	public static void damage(int p) {
		// There is no lower clamp, so health can go negative. `get()` truncates it, so 99.7 reads
		// as 99.
		HEALTH -= p;
		damagePause = 0.2f;
		blinkTimer = 0.1f;
		// Five steps give four toggles, 0.1 s apart. Starting from blink=false, it shows on, off,
		// on, off, and then ends false.
		blinkLeft = 5;
	}

	public static void recover(float p) {
		if(Game.UPGRADES)
			if(Game.upgrades.HEALTH)
				p *= 4;
		HEALTH += p;
		if (HEALTH > 100) HEALTH = 100;
	}

	public static void tick() {
		if (damagePause > 0) {
			damagePause -= Game.DELTA;
			if (damagePause < 0)
				damagePause = 0;
		}
		if (blinkTimer > 0) {
			blinkTimer -= Game.DELTA;
			if (blinkTimer < 0) {
				blinkLeft--;
				if (blinkLeft > 0) {
					blinkTimer = 0.1f;
					blink = !blink;
				} else {
					blinkTimer = 0;
					blink = false;
				}
			}
		}
	}

	public static int get() {
		return (int) HEALTH;
	}

	public static void reset() {
		HEALTH = 100;
	}

	public static boolean isBlinking() {
		return blink;
	}

	public static void removeBlinking() {
		blinkTimer = 0;
		blink = false;
		blinkLeft = 0;
	}

	public static float timer = 0f;

	public static float alpha = 0f;

	public static boolean reverse = false;
	
	public static boolean sound = false;
	/**
	 * Each pulse cycle waits 0.7 s at alpha 0. Alpha then rises at 3 per second, about 0.33 s to
	 * reach 1, and falls back the same way. The sound plays once per cycle, when alpha first
	 * passes 0.1.
	 */
	public static void render(SpriteBatch g, int hp) {
		if (hp <= 15 & hp > 0) {
			if (timer < 0.7f & alpha == 0 & !reverse)
				timer += Gdx.graphics.getDeltaTime();
			else if (alpha < 1f & !reverse) {
				alpha += Gdx.graphics.getDeltaTime() * 3;
				if(!sound && alpha > 0.1f) {
					sound = true;
					Sounds.health.play(Sounds.SFX);
				}
				if (alpha >= 1f) {
					alpha = 1f;
					reverse = true;
				}
			} else {
				alpha -= Gdx.graphics.getDeltaTime() * 3;
				if (alpha <= 0) {
					alpha = 0;
					reverse = false;
					timer = 0f;
					sound = false;
				}
			}
			if (alpha > 0) {
				Art.red.setSize(1280, 720);
				Art.red.setPosition(0, 0);
				// At full pulse the overlay reaches only 15% opacity.
				Art.red.draw(g, alpha * 0.15f);
			}
		}
	}

}
