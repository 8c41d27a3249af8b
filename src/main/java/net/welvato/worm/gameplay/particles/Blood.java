/*
 * Simulates a blood droplet thrown up and sideways under gravity, leaving a fading trail of its
 * last positions. Once it drops below its ground line it stops recording. The trail then shrinks
 * by one point per tick until it is empty, and the droplet is removed.
 */
package net.welvato.worm.gameplay.particles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Blood extends Particle {
	ArrayList<Point> trail = new ArrayList<Point>();
	boolean removeOne = false;
	float landy = 0;
	double dx;
	double dy;

	public Blood(int x, int y) {
		super(x,y);
		
		Random random = new Random();
		dx = random.nextDouble() * 40;
		dy = random.nextDouble() * 135 + 40;
		
		// One third of droplets get 10 to 40 extra lift; of the rest, one third get up to 30 more.
		if (random.nextInt(3) == 0) {
			dy += 10 + random.nextDouble() * 30;
		} else if (random.nextInt(3) == 0) {
			dy += random.nextDouble() * 30;
		}
		
		if (random.nextBoolean()) {
			dx = -dx;
		}
		
		// Randomises the ground line between 386 and 395.
		landy += random.nextInt(10);
	}

	@Override
	public void tick() {
		if (!removeOne) {
			trail.add(0, new Point((int)x,(int)y));
		}
		if (trail.size() > 10 || removeOne) {
			trail.remove(trail.size()-1);
		}
		if (trail.size() == 0 && removeOne) {
			remove = true;
		}
		
		x += dx * Game.DELTA;
		y += dy * Game.DELTA;
		dy -= 300 * Game.DELTA;
		if (y < 395-landy) {
			removeOne = true;
		}
	}
	
	@Override
	public void render(SpriteBatch batch) {
		Sprite sprite = Art.blood;
		if (!removeOne) {
			sprite.setPosition(x,y);
			sprite.draw(batch,0.5f);
		}
		float alpha = 1.0f;
		for (int i = 0; i < trail.size(); i++) {
			if (trail.get(i) != null) {
				sprite.setPosition(trail.get(i).x,trail.get(i).y);
				sprite.setScale(alpha);
				// Each older point is drawn smaller, so the tenth is drawn at scale 0.19.
				alpha -= 0.09f;
				sprite.draw(batch,0.2f);
			}
		}
		// Art.blood is shared, so the next droplet is drawn at full size.
		sprite.setScale(1);
	}

}
