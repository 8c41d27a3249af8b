/*
 * Keeps a list of ground marks that the player leaves behind. Each mark waits out its life, fades,
 * and is then dropped from the list. `add` stamps a mark at the player's position. `tick` ages the
 * marks and removes the faded ones. `render` draws what is left, cut off near a fixed height.
 */
package net.welvato.worm;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import java.util.ArrayList;

public class GroundTrail {

	ArrayList<Trail> trail = new ArrayList<Trail>();

	FrameBuffer fBuffer;

	TextureRegion region;


	public void tick() {
		// When an entry is removed, `i--` steps back so the element that slides into slot i is
		// checked, not skipped. A faded mark is removed on the tick after its alpha reaches 0.
		for (int i = 0; i < trail.size(); i++) {
			Trail t = trail.get(i);
			if (t.remove && t.alpha <= 0) {
				trail.remove(i--);
			} else {
				t.tick();
			}
		}
	}

	public void render(SpriteBatch g) {
		for (Trail t : trail) {
			t.render(g);
		}
	}
	
	public void add(Player p) {
		// The coordinates are cut to ints, so each mark sits on whole pixels.
		trail.add(new Trail((int) p.x, (int) p.y, p.scale));
	}

	private class Trail {

		/**
		 * Lifetime in units of Game.DELTA; while it lasts, the mark stays fully opaque.
		 */
		float hp = 10;

		boolean remove = false;

		float alpha = 1;

		int x, y;

		float s;

		public Trail(int x, int y, float s) {
			this.x = x;
			this.y = y;
			// Marks are drawn 10% larger than the player's scale.
			this.s = s * 1.1f;
		}

		public void tick() {
			if (hp <= 0) {
				remove = true;
				// Fades at half speed, so alpha goes from 1 to 0 over 2 units of DELTA after hp
				// runs out.
				alpha -= Game.DELTA * 0.5f;
				if (alpha < 0)
					alpha = 0;
			} else {
				hp -= Game.DELTA;
			}
		}

		public void render(SpriteBatch g) {
			// Art.trail is one sprite shared by all marks, so each call must set the region, size,
			// scale and position again before drawing.
			Sprite gr = Art.trail;
			// diff works out to y - 326, the number of top texture rows to cut. For y=350,
			// diff=24, so 40 rows are drawn. For y below 326, nothing is cut. From y=382 on, diff
			// is over 55 and the mark is skipped.
			int diff = (y + 64) - 400 + 10;
			if (diff < 0)
				diff = 0;
			if (diff > 55)
				return;
			if (y > 395)
				return;
			gr.setRegionY(diff);
			gr.setSize(64, 64 - diff);
			gr.setScale(s);
			gr.setPosition(x, y);
			gr.draw(g, alpha);
		}

	}

}
