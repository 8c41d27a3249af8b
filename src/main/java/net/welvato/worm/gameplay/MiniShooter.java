/*
 * Shooter variant that sets shootTargetTimer to 0.3 and its sound to Sounds.shoot. It supplies its
 * own score value, stat counter and two-frame sprites.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;

public class MiniShooter extends Shooter {

	public MiniShooter() {
		shootTargetTimer = 0.3f;
		sound = Sounds.shoot;
	}
	
	
	public int getScore() {
		return Score.MINISHOOTER;
	}
	
	public void addStat() {
		Game.stats.MINI++;
	}
	
	public void render(SpriteBatch g) {
		Sprite sprite;
		if(dex == 0) {
			sprite = Art.minishooter;
		} else {
			sprite = Art.minishooterJump;
		}
		// dex also lifts the sprite by 1 on the jump frame.
		sprite.setPosition(x,y+dex);
		// The sprite is flipped when dx is positive and flipped back after drawing, because the
		// sprite is shared.
		sprite.flip(dx > 0, false);
		sprite.draw(g);
		sprite.flip(dx > 0, false);
	}
}
