/*
 * Stationary mine at y 400. Touching the player or acid detonates it. A deadly boulder detonates
 * it and awards Score.MINE. Detonation spawns an Explosion particle and a default 48x48
 * ExplosionEntity offset 24 left and 10 down.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

public class Mine extends Entity {
	
	public Mine(float x) {
		this.x = x;
		this.y = 400;
	}
	
	public void hitByPlayer(Game g) {
		// Explodes without adding score, unlike the boulder path.
		explode(g);
	}
	
	public void hitBoulder(Game g, Boulder b) {
		if(b.isDeadly()) {
			explode(g);
			Score.add(x, y, Score.MINE);
		}
	}
	
	public boolean hitAcid(Game g) {
		explode(g);
		return true;
	}
	
	public void explode(Game g) {
		this.remove = true;
		g.parts.parts.add(new Explosion((int)x-24, (int)y-10));
		g.mobs.other.add(new ExplosionEntity(x-24, y-10));
		Sounds.explosion.play(Sounds.SFX);
	}
	
	public void render(SpriteBatch g) {
		Sprite s = Art.mine;
		s.setPosition(x, y);
		s.draw(g);
	}
}
