package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Explosion extends Particle {
	float timer;
	int frame = 0;
	
	boolean hasDamagedPlayer = false;

	public Explosion(int x, int y) {
		super(x,y);
	}

	@Override
	public void tick() {
		timer += Game.DELTA;
		if (timer > 0.075f) {
			timer = 0;
			frame++;
			if (frame > 10) {
				// The strip has eleven frames, so the last one stays up until removal.
				frame = 10;
				remove = true;
			}
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		Sprite spr = Art.explosion[0][frame];
		spr.setPosition(x, y);
		spr.draw(batch);
	}
	
}
