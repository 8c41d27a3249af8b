/*
 * Moves, steers and draws the player worm. Each tick reloads sprites if the golden flag changed,
 * clamps speed, derives dx from the heading and treats y above 368 as airborne: the first airborne
 * tick fixes dy, later ticks only subtract gravity, and the first tick back below 368 turns the
 * heading to match the velocity. It then bounces off the side walls, reads keyboard or controller
 * input, moves each TailPiece after its leader, grows the scale with the score and extends the
 * ground trail. render draws the spit, then the tail from back to front, then the head on top.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

import net.welvato.worm.arcade.Arcade;
import net.welvato.worm.controller.ControllerHandler;
import net.welvato.worm.gameplay.Edible;
import net.welvato.worm.gameplay.particles.Dirt;
import net.welvato.worm.gameplay.particles.Glitter;
import net.welvato.worm.gameplay.particles.Sand;

public class Player {

	public float MOUTH_X=0;
	public float MOUTH_Y=0;
	
	/**
	 * Heading in degrees; tick turns it into dx and dy by multiplying cos and sin by speed.
	 */
	public float direction = 0;
	public float dx = 0;
	public float dy = 0;

	final float ACCELERATION = 8f;
	final float GRAVITY = 9f;
	final float MAX_SPEED = 500f;

	/**
	 * Capped at MAX_SPEED plus the upgrade bonus; decelerating never takes it below 100.
	 */
	public float speed = 100;// start: 100
	float gravity = 0;
	/**
	 * Turn rate in degrees per second; getRotation halves it at low speed.
	 */
	float rotation = 250f;
	/**
	 * True while the head is above y 368; comparing it with the new height finds the tick of
	 * launch and of landing.
	 */
	public boolean fall = false;

	public float scale = 0.5f;

	/**
	 * Seconds left to show the open-mouth head; eat sets it and tick counts it down.
	 */
	float munch = 0f;

	/**
	 * Index 0 sits on the head and is never drawn; the last piece uses the tail sprite and the
	 * ones between use the body sprite.
	 */
	public ArrayList<TailPiece> tail = new ArrayList<TailPiece>();

	/**
	 * Records which sprite set is loaded, so tick can reload the sprites when Game.progress.golden
	 * flips.
	 */
	boolean nowGold = false;

	Game game;

	public float x = 0;
	public float y = 0;

	public GroundTrail trail;

	Sprite head;
	Sprite head2;
	Sprite body;
	Sprite tailSprite;

	public SpitController spitter;

	public Player(Game g) {
		game = g;
		x = 0;
		y = 100;
		trail = new GroundTrail();

		// Progress may be null here, in which case the normal sprites are used.
		if (Game.progress != null && Game.progress.golden) {
			nowGold = true;
			head = Art.create("goldhead.png");
			head2 = Art.create("goldhead2.png");
			body = Art.create("goldworm.png");
			tailSprite = Art.create("goldtail.png");
		} else {
			nowGold = false;
			head = Art.create("head.png");
			head2 = Art.create("head2.png");
			body = Art.create("worm.png");
			tailSprite = Art.create("tail.png");
		}

		// The head sprites take the body's origin so all parts rotate about the same point.
		head.setOrigin(body.getOriginX(), body.getOriginY());
		head2.setOrigin(body.getOriginX(), body.getOriginY());

		tail.add(new TailPiece(this));
		// A spacing of 1 keeps this first piece almost on top of the head.
		tail.get(0).SPACE = 1;
		tail.get(0).x = x;

		// Tapers the worm: segments near the head are larger and the last ones smaller. There are
		// 15 entries, one per loop pass.
		float[] scales = { 1.25f, 1.2f, 1.1f, 1.05f, 1f, 1f, 1f, 1f, 1f, 1f,
				0.95f, 0.9f, 0.8f, 0.7f, 0.7f };

		for (int i = 0; i < 15; i++) {
			TailPiece p = new TailPiece(tail.get(tail.size() - 1), this,
					scales[i]);
			// Example with scale 0.5: i = 2, factor 1.1 gives x = 0 - 2*30*0.5*1.1 - 1 = -34.
			p.x = x - i * 30 * scale * scales[i] - 1;
			p.y = y;
			tail.add(p);

		}

		// trail.add reads the player's position, so x is moved temporarily from xs+30 down to
		// xs-69 and then restored.
		float xs = x;

		// Pre-fill the ground trail behind the starting position.
		for (int i = 0; i < 100; i++) {
			x = 30 + xs - i;
			trail.add(this);
		}

		x = xs;

		spitter = new SpitController(this);

	}

	public void tick() {

		if (Game.progress.golden && nowGold == false) {
			head = Art.create("goldhead.png");
			head2 = Art.create("goldhead2.png");
			body = Art.create("goldworm.png");
			tailSprite = Art.create("goldtail.png");

			head.setOrigin(body.getOriginX(), body.getOriginY());
			head2.setOrigin(body.getOriginX(), body.getOriginY());

			nowGold = true;
		} else if (Game.progress.golden == false && nowGold == true) {
			head = Art.create("head.png");
			head2 = Art.create("head2.png");
			body = Art.create("worm.png");
			tailSprite = Art.create("tail.png");

			head.setOrigin(body.getOriginX(), body.getOriginY());
			head2.setOrigin(body.getOriginX(), body.getOriginY());

			nowGold = false;
		}

		int msadd = 0;

		if (Game.UPGRADES) {
			// Each SPEEDBOOST level raises the cap by 50, so level 2 allows 600.
			msadd += Game.upgrades.SPEEDBOOST * 50;
		}
		if (speed > MAX_SPEED + msadd)
			speed = MAX_SPEED + msadd;

		double dir = Math.toRadians(direction);

		dx = (float) (Math.cos(dir) * speed);

		if (y > 368) {
			if (!fall) {

				// One launch in ten asks for slow motion.
				if (new Random().nextInt(10) == 0) {
					DeltaHandler.requestSlowmotion();
				}

				// dy is taken from the heading only on the tick of launch; after that only gravity
				// changes it, which makes the arc.
				dy = (float) (Math.sin(dir) * speed);

				Random r = new Random();

				for (int i = 0; i < 10; i++) {

					// Spreads sand across the scaled head width: at scale 0.5, h = 33, giving
					// offsets 0 to 32.
					int h = (int) (scale * 64) + 1;
					game.parts.parts
							.add(new Sand((int) x + r.nextInt(h), 400, dx
									* Game.DELTA, dy * Game.DELTA));
				}

				if (Game.progress.golden) {
					for (int i = 0; i < 20; i++) {
						game.parts.parts.add(new Glitter((int) x, 400,
								dx * Game.DELTA, dy * Game.DELTA));
					}
				} else {
					for (int i = 0; i < 30; i++) {
						game.parts.parts.add(new Dirt((int) x, 400, dx
								* Game.DELTA, dy * Game.DELTA));
					}
				}

				Sounds.ground.play(Sounds.SFX);

				game.shake(0.4f, 6f, 250f);

			}
			fall = true;

			dy -= getGravity();
		} else {
			if (fall) {

				game.shake(0.3f, 6f, 200f);

				fall = false;

				// On landing the heading becomes the current velocity angle, so the worm keeps
				// diving along its arc.
				direction = (float) Math.toDegrees(Math.atan2(dy, dx));

				dir = Math.toRadians(direction);
				for (int i = 0; i < 6; i++) {
					game.parts.parts.add(new Sand((int) (x + 32), 400, 0.0, -dy
							* 0.25 * Game.DELTA));
				}

				for (int i = 0; i < 20; i++) {
					game.parts.parts.add(new Dirt((int) x, 400, dx * Game.DELTA, dy
							* Game.DELTA));
				}

				if (Game.progress.golden) {
					for (int i = 0; i < 10; i++) {
						game.parts.parts.add(new Glitter((int) x, 400,
								dx * Game.DELTA, dy * Game.DELTA));
					}
				}

				Sounds.ground.play(Sounds.SFX * 0.5f);
			}
			dy = (float) (Math.sin(dir) * speed);

		}

		// Wall bounce: dx is forced to point back inward, the heading is rebuilt from it, and
		// speed drops to 20% but not below 100 (400 becomes 80, then 100).
		if (x < 0) {
			direction = (float) Math.toDegrees(Math.atan2(dy, Math.abs(dx)));
			dx = Math.abs(dx);

			speed *= 0.2;
			if (speed < 100)
				speed = 100;
		} else if (x > 2560 - scale * head.getHeight()) {
			direction = (float) Math.toDegrees(Math.atan2(dy, -Math.abs(dx)));
			dx = -Math.abs(dx);

			speed *= 0.2;
			if (speed < 100)
				speed = 100;
		}

		// Deep and still moving down: the subtraction cancels the coming y step and the heading
		// goes flat (0 or 180 degrees), so dy is 0 from the next tick.
		if (y < -15 && dy < 0) {
			y -= dy * Game.DELTA;
			direction = (float) Math.toDegrees(Math.atan2(0, dx));
		}

		x += dx * Game.DELTA;
		y += dy * Game.DELTA;

		// Controls.
		if (!ControllerHandler.hasController()) {
			// Steering only works on the ground; in the air the arc cannot be changed.
			if (InputRadar.LEFT == InputRadar.PUSHED && !fall) {
				direction += getRotation() * Game.DELTA;
			}
			if (InputRadar.RIGHT == InputRadar.PUSHED && !fall) {
				direction -= getRotation() * Game.DELTA;
			}
			if (InputRadar.UP == InputRadar.PUSHED) {
				// Adds 8 per tick, not scaled by DELTA; without throttle, speed falls back toward
				// 100, but only on the ground.
				if (speed < MAX_SPEED + msadd)
					speed += ACCELERATION;
			} else if (speed > 100 && !fall) {
				speed -= ACCELERATION;
			}
			if(InputRadar.SPACE == InputRadar.PUSHED) {
				spitter.spit();
			}
		} else {
			if(ControllerHandler.CHANGE_DIR && !fall) {
				float targetDir = ControllerHandler.dir;
				// Gives -1, 0 or 1, so the worm turns toward the stick angle by the shorter way.
				int rot = getShortestRot((int)direction, (int)targetDir);
				
				direction += getRotation() * Game.DELTA * rot;
			}
			if(ControllerHandler.ACCELERATE) {
				if (speed < MAX_SPEED + msadd)
					speed += ACCELERATION;
				
				spitter.spit();
			} else if (speed > 100 && !fall) {
				speed -= ACCELERATION;
			}
			
		}

		// Pieces tick in list order after the head has moved, so each one chases a leader that has
		// already moved this tick.
		for (TailPiece t : tail) {
			t.tick();
		}

		spitter.tick();

		if (!(game instanceof Arcade)) {
			int sc = Score.getScore();

			int n = 3000;

			if (!Game.gamePurchased) {
				n = 1000;
			}

			// Size grows with score: at 1500 points and n = 3000, scale is 0.5 + 0.5*0.3 = 0.65;
			// with n = 1000 it would be 0.95 and is capped at 0.8.
			scale = (0.5f + ((float) sc / n) * 0.3f);

			if (scale > 0.8f)
				scale = 0.8f;
		}

		trail.tick();
		// The trail only grows while the head is below the surface line plus the scaled head size.
		if (y < 400 + 64 * scale)
			trail.add(this);

		if (munch > 0)
			munch -= Game.DELTA;

	}

	/**
	 * Opens the mouth for half a second, restores the edible's RECOVER health and plays one of two
	 * eat sounds at random.
	 */
	public void eat(Edible e) {
		munch = 0.5f;
		Health.recover(e.RECOVER);

		Random r = new Random();

		if (r.nextBoolean())
			Sounds.eat.play(Sounds.SFX);
		else
			Sounds.eat2.play(Sounds.SFX);
	}

	public float getGravity() {
		// && binds tighter than ||: the fourfold slam applies to key A without a controller, or to
		// SLAM_DOWN with one. The base pull is 9 per frame at 60 fps.
		return Gdx.input.isKeyPressed(Keys.A)
				&& !ControllerHandler.hasController()
				|| ControllerHandler.hasController() && ControllerHandler.SLAM_DOWN ? GRAVITY * 4f * Game.DELTA * 60 : GRAVITY * Game.DELTA * 60;
	}

	public float getRotation() {
		// At 150 or below the worm turns at 125 degrees per second.
		if (speed <= 150)
			return (rotation * 0.5f);

		return rotation;
	}

	/**
	 * Counts steps up and down from one angle to the other and gives 1 if up is shorter, -1 if
	 * down is shorter, 0 if they are equal. Example: 350 to 10 takes 21 steps up and 340 down, so
	 * 1.
	 */
	public int getShortestRot(int from, int to) {

		int d1 = 0;
		int d2 = 0;

		while (from < 0)
			from += 360;
		while (to < 0)
			to += 360;

		while (from > 360)
			from -= 360;
		while (to > 360)
			to -= 360;

		int ii = from;
		while (ii != to) {
			ii++;
			d1++;

			// Wraps 361 to 0, so the range 0 to 360 holds 361 values; the break stops the loop
			// after 361 steps.
			if (ii > 360)
				ii -= 361;

			if (d1 > 360)
				break;
		}

		ii = from;
		while (ii != to) {
			ii--;
			d2++;

			if (ii < 0)
				ii += 361;

			if (d2 > 360)
				break;
		}

		if (d1 < d2)
			return 1;
		else if (d2 < d1)
			return -1;
		else
			return 0;
	}

	public void render(SpriteBatch g) {

		float alpha = 1f;

		if (Health.isBlinking())
			alpha = 0.2f;

		if (game.dyingTimer > 0) {
			// Fades in while dying: a dyingTimer of 1 gives alpha 0.5, clamped to 0 to 1 below.
			alpha = 1.5f - game.dyingTimer;
		}

		if (alpha > 1)
			alpha = 1;
		if (alpha < 0)
			alpha = 0;

		spitter.render(g);

		TailPiece ta = tail.get(tail.size() - 1);

		tailSprite.setScale(scale*ta.scale);
		tailSprite.setPosition(ta.x, ta.y);
		tailSprite.setRotation(ta.rot);
		tailSprite.draw(g, alpha);

		// Goes from the second-to-last piece down to index 1, so pieces nearer the head draw over
		// those behind.
		for (int i = tail.size() - 2; i > 0; i--) {
			TailPiece t = tail.get(i);

			float s = scale * t.scale;

			body.setScale(s);
			body.setPosition(t.x, t.y);
			body.setRotation(t.rot);

			body.draw(g, alpha);

		}

		Sprite headSprite = head;

		if (munch > 0) {
			headSprite = head2;
		}

		headSprite.setScale(scale * 1.1f);
		headSprite.setPosition(x, y);

		// The head faces its velocity rather than direction, so it tilts along the airborne arc.
		int rot = (int) Math.toDegrees(Math.atan2(dy, dx));

		headSprite.setRotation(rot);

		headSprite.draw(g,alpha);
	}

	public class TailPiece {

		/**
		 * Rest gap factor; the real gap is SPACE * player.scale * scale, for example 30 * 0.5 * 1
		 * = 15.
		 */
		float SPACE = 30;
		float scale = 1;

		int rot = 0;

		TailPiece parent;
		Player player;

		public float x;
		public float y;

		public TailPiece(TailPiece t, Player p, float sc) {
			parent = t;
			player = p;
			scale = sc;

			x = t.x - SPACE * scale * p.scale;
			y = t.y;
		}

		public TailPiece(Player p) {
			player = p;
			x = p.x - SPACE * scale * p.scale;
			y = p.y;
		}

		/**
		 * Steps toward the leader by about one unit per 60 fps frame until within the gap. It
		 * stops early if the distance starts growing or after 30 steps, then stores the last angle
		 * as rot.
		 */
		public void tick() {

			float tx;
			float ty;

			if (parent != null) {
				tx = parent.x;
				ty = parent.y;
			} else {
				tx = player.x;
				ty = player.y;
			}

			double dis = disTo(tx, ty);

			double dir = Math.atan2(ty - y, tx - x);

			float max = SPACE * player.scale * scale;

			// Starting above the distance keeps the first step from counting as moving away.
			double closest = dis + 10;

			int times = 30;

			// Move towards the target until close enough, no longer approaching, or out of steps.
			while (dis >= max) {
				times--;

				x += Math.cos(dir) * Game.DELTA * 60;
				y += Math.sin(dir) * Game.DELTA * 60;

				dis = disTo(tx, ty);

				dir = Math.atan2(ty - y, tx - x);

				if (dis > closest) {
					break;
				}

				closest = dis;

				if (times == 0) {
					break;
				}
			}

			rot = (int) Math.toDegrees(dir);

		}

		public float disTo(float tx, float ty) {
			float dx = Math.abs(tx - x);
			float dy = Math.abs(ty - y);

			return (float) Math.sqrt(dx * dx + dy * dy);

		}

	}

}
