/*
 * Runs the arcade mode, where the player eats falling food to refill a health bar that drains ever
 * faster and scores points over time. tick() reads the frame time into DELTA, then either drives
 * the pause menu, plays a death sequence ending in GameOver, or advances the player, food,
 * spawner, score, screen shake and camera. HEALTH is shared: FoodController adds to it when food
 * is eaten, and leaving from the pause menu zeroes it. render() draws the world through the
 * following camera, then the HUD and any pause menu in fixed screen coordinates.
 */
package net.welvato.worm.arcade;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.InputRadar;
import net.welvato.worm.Launch;
import net.welvato.worm.Player;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;
import net.welvato.worm.gameplay.particles.Explosion;
import net.welvato.worm.gameplay.particles.ParticleController;
import net.welvato.worm.menu.GameOver;
import net.welvato.worm.menu.PauseMenu;

public class Arcade extends Game {
	
	public PauseMenu pause;
	
	float shakeTime = 0, max;
	boolean reverseY = false, reverseX = false;
	float shakeX = 0, shakeY = 0, inc = 0;
	
	int dyingDex = 0;
	float dyingDelay = 0;
	
	public int 
	PLAY_TIME = 0;
	public float 
	playTimer = 0,	
	HEALTH = 100;
	
	public int
	SCORE = 0;
	public float
	SCORE_GY = 0,
	SCORE_TIMER = 0,
	
	decrease = 4f,
	decreaseTimer = 0f;

	float sec = 0, min = 0;
	
	public FoodController food;
	
	int[] pos, type;
	
	public OrthographicCamera camera;
	
	public Arcade() {
		player = new Player( this );
		parts = new ParticleController();
		
		food = new FoodController( this );
		
		pos = new int[ 10 ];
		type = new int[ 10 ];
		
		Random r = new Random();
		// Ten background props get a random x across the 2560-wide field and a kind, 0 drawing a
		// cactus and 1 a plant.
		for( int i = 0; i < 10; i++ ) {
			pos[ i ] = r.nextInt( 2560 );
			type[ i ] = r.nextInt( 2 );
		}
			
		camera = new OrthographicCamera( 1280, 720 );
		camera.translate( 640, 360 );
		camera.update();
	}

	@Override public void shutDown() {}
	
	@Override
	public void tick() {
		DELTA = Gdx.graphics.getDeltaTime();
		sec += DELTA;
		if( sec > 60 ) {
			sec -= 60;
			min += 1;
		}

		if( pause != null ) {
			pause.tick();
			if( pause.resume ) {
				pause = null;
			}else if( pause.exit ) {
				// Zeroing health sends the next ticks through the death sequence, so quitting
				// shows the same explosions and GameOver screen as dying.
				HEALTH = 0;
				pause = null;
			}
		}else {
		
			if( InputRadar.ESCAPE == InputRadar.PUSHED ) {
				// Setting ESCAPE to RECEIVED keeps the same press from being read again as a new
				// one.
				InputRadar.ESCAPE = InputRadar.RECEIVED;
				pause = new PauseMenu();
			}else {
				if( HEALTH <= 0 ) {
					
					dyingTimer += Game.DELTA;
					if( dyingTimer > 1.5f ) {
						change( new GameOver( this ) );
					}
					
					diePartTimer += Game.DELTA;
					// Spawns an explosion every 0.05 seconds at a random tail segment, jittered up
					// to 30 units each way; about two in three also play a sound.
					while( diePartTimer > 0.05f ) {
						diePartTimer -= 0.05;
						
						int part = new Random().nextInt( player.tail.size() - 1 );
						int xx = (int)player.tail.get( part ).x;
						int yy = (int)player.tail.get( part ).y;
	
						xx += new Random().nextInt( 60 ) - 30;
						yy += new Random().nextInt( 60 ) - 30;
						
						parts.parts.add( new Explosion( xx + 16, yy + 8 ) );
						if( new Random().nextInt( 3 ) != 0 ) {
							Sounds.explosion.play( Sounds.SFX );
						}
					}
					
					parts.tick();
					// Returning here freezes the player, food and score while the death sequence
					// plays.
					return;
				}
				
				player.tick();
				food.tick();
				
				playTimer += Game.DELTA;
				// A loop rather than an if, so a frame longer than a second still counts every
				// whole second.
				while( playTimer > 1.0f ) {
					playTimer -= 1.0f;
					PLAY_TIME++;
				}
				
				spawner.tick();
				
				// Drain starts at 4 health per second and rises by 0.1 every 1.5 seconds, so after
				// a minute it is 8 per second.
				HEALTH -= Game.DELTA * decrease;
				
				decreaseTimer += Game.DELTA;
				if( decreaseTimer > 1.5f ) {
					decreaseTimer -= 1.5f;
					decrease += 0.1f;
				}
				
				SCORE_TIMER += Game.DELTA;
				if( SCORE_TIMER > 3 ) {
					// Every 3 seconds the score grows by one plus the kills so far, so 5 kills
					// give 6 points; SCORE_GY lifts the score text 10 units, then it sinks back at
					// 60 per second.
					SCORE += food.kills + (1);
					SCORE_TIMER -= 3;
					SCORE_GY = 10;
					
					Sounds.cash.play( Sounds.SFX * 0.3f );
				}
				
				if( SCORE_GY > 0 ) {
					SCORE_GY -= Game.DELTA * 60;
				}else {
					SCORE_GY = 0;
				}
				
				parts.tick();
				if( shakeTime > 0 ) {
					shakeTime -= Game.DELTA;
					// The step is truncated to an int, so inc 600 at 60 frames per second moves 10
					// units a frame, while an inc giving under one unit moves nothing.
					int i = (int)(inc * Game.DELTA);
					
					if( reverseX ) {
						shakeX -= i;
					}else {
						shakeX += i;
					}
					if( reverseY ) {
						shakeY -= i;
					}else {
						shakeY += i;
					}
					
					// On passing max the offset is clamped and its direction flipped, so it
					// bounces between -max and max.
					if( Math.abs( shakeX ) > max ) {
						reverseX = !reverseX;
						if( shakeX < 0 ) {
							shakeX = -max;
						}else {
							shakeX = max;
						}
					}
					if( Math.abs( shakeY ) > max ) {
						reverseY = !reverseY;
						if( shakeY < 0 ) {
							shakeY = -max;
						}else {
							shakeY = max;
						}
					}
					
					if( shakeTime < 0 ) {
						shakeTime = 0;
					}
					if( shakeTime <= 0 ) {
						shakeX = 0;
						shakeY = 0;
					}
				}
				
				camera.position.x = player.x;
				camera.position.y = player.y;
				// The camera follows the player, but its centre stays at least 640 plus max from
				// either side of the 2560 field and 360 plus max above the bottom, so shaking
				// never shows past the world's edge.
				if( camera.position.x < 640 + max ) {
					camera.position.x = 640 + max;
				}else if( camera.position.x > 1920 - max ) {
					camera.position.x = 1920 - max;
				}
				if( camera.position.y < 360 + max ) {
					camera.position.y = 360 + max;
				}
				camera.position.x += shakeX;
				camera.position.y += shakeY;
				camera.update();
				
				if( Gdx.input.isKeyPressed( Input.Keys.D ) ) {
					Score.add( 640, 100, 10 );
				}
				if( Gdx.input.isKeyPressed( Input.Keys.H ) ) {
					Health.recover( 10 );
				}
				
			}

		}
		
	}
	
	@Override
	public void shake( float time, float m, float inc ) {
		Random r = new Random();
		shakeX = (float) ((r.nextDouble() * m) - (r.nextDouble() * m));
		shakeY = (float) ((r.nextDouble() * m) - (r.nextDouble() * m));
		max = m;
		reverseX = r.nextBoolean();
		reverseY = r.nextBoolean();
		shakeTime = time;
		this.inc = inc;
	}
	
	@Override
	public void render( SpriteBatch g ) {
		Gdx.gl.glClearColor( 0.1f, 0.2f, 0.2f, 1 );
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
		g.setProjectionMatrix( camera.combined );		
	
		Art.sky.setPosition( 0, 400 );
		Art.sky.draw( g );
		Art.sky.setPosition( 1280, 400 );
		Art.sky.draw( g );
		
		// Placing this layer at half the camera x makes it scroll at half speed for parallax.
		Art.back1.setPosition( (camera.position.x * 0.5f) - 640, 400 );
		Art.back1.draw( g, 0.7f );
		Art.back1.setPosition( (camera.position.x * 0.5f) + 640, 400 );
		Art.back1.draw( g, 0.7f );
		
		Sprite cac = Art.cactus;
		Sprite pla = Art.plant;
		
		for( int i = 0; i < 10; i++ ) {
			if( type[ i ] == 0 ) {
				cac.setPosition( pos[ i ], 400 );
				cac.draw( g );
			}else {
				pla.setPosition( pos[ i ], 400 );
				pla.draw( g );
			}
		}
		
		Art.ground.setPosition( 0, 0 );
		Art.ground.draw( g );
		Art.ground.setPosition( 1280, 0 );
		Art.ground.draw( g );

		food.render( g );
		
		player.trail.render( g );
		player.render( g );
		
		Art.foreGround.setPosition( 0, 0 );
		Art.foreGround.draw( g, 0.5f );
		Art.foreGround.setPosition( 1280, 0 );
		Art.foreGround.draw( g, 0.5f );

		parts.render( g );
		
		g.setProjectionMatrix( Launch.nullcamera.combined );
		
		Sprite spr = Art.hpBar;
		spr.setPosition( 490, 605 );
		spr.draw( g );
		spr = Art.hpInside;
		spr.setPosition( 640 - 300 / 2, 605 );
		// Three pixels per health point, so full health fills the 300-wide bar that starts at x
		// 490.
		int hp = (int)(HEALTH * 3);
		spr.setRegionWidth( hp );
		spr.setSize( hp, 20 );
		spr.draw( g, 0.9f );
		
		
		Text.font24.setColor( 0, 0, 0, 1 );
		// Each HUD text is drawn in black, then in white 2 units higher as a shadow; the
		// GlyphLayout width centres it on x 640.
		Text.font24.draw( g, "Score: " + SCORE, 640 - new GlyphLayout( Text.font24, "Score: " + SCORE ).width / 2, 650 + SCORE_GY );
		Text.font24.setColor( 1, 1, 1, 1 );
		Text.font24.draw( g, "Score: " + SCORE, 640 - new GlyphLayout( Text.font24, "Score: " + SCORE ).width / 2, 652 + SCORE_GY );
		
		
		Text.font24.setColor( 0, 0, 0, 1 );
		Text.font24.draw( g, "Kills: " + food.kills, 640 - new GlyphLayout( Text.font24, "Kills: " + food.kills ).width / 2, 595 );
		Text.font24.setColor( 1, 1, 1, 1 );
		Text.font24.draw( g, "Kills: " + food.kills, 640 - new GlyphLayout( Text.font24, "Kills: " + food.kills ).width / 2, 597 );
		
		Text.font24.setColor( 0, 0, 0, 1 );
		int m = PLAY_TIME / 60;
		// Seconds are not zero-padded, so 125 seconds shows as 2:5.
		String s = "Arcade - " + m + ":" + (PLAY_TIME - (m * 60));
		
		Text.font24.draw( g, s, 70, 650 );
		Text.font24.setColor( 1, 1, 1, 1 );
		Text.font24.draw( g, s, 70, 652 );
		Text.font24.setColor( 0, 0, 0, 1 );
		
		Health.render( g, (int)HEALTH );
		
		g.setProjectionMatrix( camera.combined );
	
		if( pause != null ) {
			g.setProjectionMatrix( Launch.nullcamera.combined );
			pause.render( g );
		}
	}
	
}
