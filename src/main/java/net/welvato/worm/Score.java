/*
 * Static score keeping: SCORE is the real total, while each positioned add spawns a ScoreEffect
 * that pops up, flies to a point 285 above the camera centre and only then adds its points to
 * DISPLAY_SCORE and bumps GY. tick must run every frame to move the effects and let GY decay;
 * render draws them. addNumb changes SCORE alone, so DISPLAY_SCORE never receives those points.
 */
package net.welvato.worm;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Score {
	
	public static final int ALIEN = 8;
	public static final int DROID = 100;
	public static final int ELEPHANT = 12;
	public static final int MINEMAN = 12;
	public static final int MAN = 5;
	public static final int PLANE = 30;
	public static final int SAWBLADE = 40;
	public static final int MINE = 20;
	public static final int ALIENSHOOTER = 16;
	public static final int SHOOTER = 10;
	public static final int MINISHOOTER = 15;
	public static final int RPGMAN = 15;
	public static final int SLUG = 40;
	public static final int TANK = 25;
	public static final int TRUCK = 35;
	public static final int UFO = 200;
	
	public static int DISPLAY_SCORE = 0;
	
	private static int SCORE = 100;
	
	static ArrayList<ScoreEffect> fx = new ArrayList<ScoreEffect>();
	
	/**
	 * Bump offset set to 13 when an effect arrives and lowered by 50 per second, so it returns to
	 * 0 in about 0.26 s.
	 */
	static float GY = 0;
	
	public static void addNumb(int amount) {
		SCORE += amount;
	}
	
	public static void add(int x, int y, int points) {
		SCORE += points;
		fx.add(new ScoreEffect(points, x, y));
	}
	
	public static void add(float x, float y, int points) {
		SCORE += points;
		fx.add(new ScoreEffect(points, (int)x, (int)y));
	}
	
	public static int getScore() {
		return SCORE;
	}
	
	public static int getDisplayScore() {
		return DISPLAY_SCORE;
	}
	
	public static int getGY() {
		return (int)GY;
	}
	
	public static void reset() {
		
		SCORE = 0;
		DISPLAY_SCORE = 0;
		
	}
	
	public static void tick(Game g) {
		for(int i = 0; i < fx.size(); i++) {
			ScoreEffect sf = fx.get(i);
			
			// i-- keeps the element that shifts into slot i from being skipped.
			if(sf.remove) fx.remove(i--);
			else sf.tick(g);
		}
		
		if(GY > 0) {
			GY -= 50 * Game.DELTA;
		} else {
			GY = 0;
		}
	}
	
	public static void render(SpriteBatch g) {
		for(ScoreEffect sf : fx) {
			sf.render(g);
		}
		
	}
	
	private static class ScoreEffect {
		
		float x;
		float y;
		float size = 0;
		int score = 0;
		float speed = 1;
		boolean started = false;
		boolean remove = false;
		
		public ScoreEffect(int points, int px, int py) {
			x = px;
			y = py;
			score = points;
		}
		
		public void tick(Game g) {
			if(!started) {
				// Pop-in phase: size grows 0.8 per second and reaches 1 after 1.25 s while the
				// number rises 60 units per second.
				size += Game.DELTA * 0.8f;
				y += Game.DELTA*60;
				
				if(size > 1) {
					size = 1;
					started = true;
				}
			} else {
				// Fly towards the score display at the top of the screen.
				float dir = (float)Math.atan2(y - (g.camera.position.y + 285), x - g.camera.position.x);
				
				x -= Math.cos(dir) * 500 * speed * Game.DELTA;
				y -= Math.sin(dir) * 500 * speed * Game.DELTA;
				
				// Counts as arrived within 20 units on both axes of the score target.
				if(Math.abs(x - g.camera.position.x) < 20 && Math.abs(y - (g.camera.position.y + 285)) < 20) {
					remove = true;
					Score.DISPLAY_SCORE += score;
					
					Score.GY = 13;
					Sounds.cash.play(Sounds.SFX*0.3f);
				}
				
				// Flight speed starts at 500 units per second and rises by 500 more each second.
				speed += Game.DELTA;
			}
		}
		
		public void render(SpriteBatch g) {
			// Draws a dark shadow 2 units lower, faded by size. The colour is then reset because
			// the font is shared.
			Text.font24.setColor(0,0,0,size);
			Text.font24.draw(g, "" + score, x, y - 2);
			
			Text.font24.setColor(1,1,1,size);
			Text.font24.draw(g, "" + score, x, y);
			
			Text.font24.setColor(0,0,0,1);
		}
		
	}
	
}
