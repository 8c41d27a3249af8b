/*
 * Runs a sandbox game mode. Each tick advances the clocks, drives the pause menu, plays a timed
 * death sequence or updates the player, mobs and particles, then applies screen shake and makes
 * the camera follow the player. Render draws the parallax backdrop, mobs, player, foreground and
 * particles in world space, then the HUD and pause overlay in screen space. Camera, player, mobs,
 * particles, pause and shake state are shared fields inherited from Game. Preview mode stops the
 * clocks, player updates, escape handling, death and the HUD.
 */
package net.welvato.worm.arcade;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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
import net.welvato.worm.Stats;
import net.welvato.worm.Text;
import net.welvato.worm.gameplay.MobController;
import net.welvato.worm.gameplay.particles.Explosion;
import net.welvato.worm.gameplay.particles.ParticleController;
import net.welvato.worm.menu.PauseMenu;
import net.welvato.worm.menu.SandboxEnd;

public class SandBox extends Game {
	/**
	 * sec advances only outside preview mode and rolls over into min every 60 seconds.
	 */
	float sec = 0f;
	float min = 0f;
	
	//Gui
	SandBoxGui sandbox;

	public SandBox() {
		super();
		backR = 1f;
		backG = 1f;
		backB = 1f;
		
		player = new Player(this);
		mobs = new MobController(this);
		// The mob lists are emptied right after the controller is built, so the sandbox starts
		// with no vehicles or other mobs.
		mobs.vehicles.clear();
		mobs.other.clear();
		parts = new ParticleController();
		
		this.sandbox = new SandBoxGui(this);
		
		camera = new OrthographicCamera(1280f, 720f);
		// Shifting the camera by half its 1280x720 view puts world origin at the bottom-left
		// corner of the screen.
		camera.translate(640f, 360f);
		camera.update();
		
		stats = new Stats();

	}

	@Override
	public void shutDown() {		
	}

	@Override
	public void tick() {
		DELTA = Gdx.graphics.getDeltaTime();
		
		if (! inPreviewMode) {
			sec += DELTA;
		}
		if (sec > 60f) {
			sec -= 60f;
			min += 1f;
		}
		
		if (pause != null) {
			pause.tick();
			// Exit deals 999 damage instead of switching screens, so later ticks take the death
			// branch once health is zero or below.
			if (pause.resume) {
				pause = null;
			}else if (pause.exit) {
				Health.damage(999);
				pause = null;
			}
		}else {
			if ((! inPreviewMode) && InputRadar.ESCAPE == InputRadar.PUSHED) {
				// Marking the key RECEIVED consumes this push so it is not handled again.
				InputRadar.ESCAPE = InputRadar.RECEIVED;
				pause = new PauseMenu();
			}else {
				// Dying freezes everything except particles because of the early return; after 1.5
				// accumulated seconds it opens SandboxEnd without a continue button.
				if (Health.get() <=0 && (! inPreviewMode)) {
					dyingTimer += DELTA;
					if (dyingTimer > 1.5f) {
						change(new SandboxEnd(this));
						((SandboxEnd) change).contButton = false;
						dyingTimer = 0f;
					}
					diePartTimer += DELTA;
					
					// Spawns one explosion per 0.05 s; e.g. an accumulated 0.12 spawns two and
					// leaves 0.02.
					while (diePartTimer > 0.05f) {
						diePartTimer -= 0.05;
						// nextInt(size-1) picks from 0 to size-2, so the tail needs at least two
						// segments; with fewer, nextInt throws.
						int part = new Random().nextInt(player.tail.size()-1);

						int xx = (int) player.tail.get(part).x;
						int yy = (int) player.tail.get(part).y;
						
						xx += new Random().nextInt(60) -30;
						yy += new Random().nextInt(60) -30;
						
						parts.parts.add(new Explosion(xx + 16, yy + 8));
						// Sound plays on about two of every three explosions.
						if (new Random().nextInt(3) != 0) {
							Sounds.explosion.play(Sounds.SFX);
						}
					}
					parts.tick();
					return;
				}
				if (! inPreviewMode) {
					player.tick();
					
				// Whole elapsed seconds go into PLAY_TIME, which the HUD clock shows; this sits
				// inside the non-preview block.
				playTimer += DELTA;
				while (playTimer > 1f) {
					playTimer -=1f;
					PLAY_TIME +=1;
				}
				}
				
				Score.tick(this);
				Health.tick();
				
				sandbox.tick();
				
				mobs.tick();
				parts.tick();
				
				
				if (shakeTime > 0) {
					shakeTime -= DELTA;
					
					// The step is truncated to int; e.g. inc 300 at delta 0.016 gives 4.8, so 4
					// pixels, and anything under 1 moves nothing.
					int i = (int) (inc*DELTA);
					
					if (reverseX) {
						shakeX -=i;
					}else {
						shakeX +=i;
					}
					if (reverseY) {
						shakeY -=i;
					}else {
						shakeY +=i;
					}
					
					// On passing max the offset is clamped and its direction flips, so it bounces
					// between -max and max.
					if (Math.abs(shakeX) > max) {
						reverseX = !reverseX;
						
						if (shakeX < 0) {
							shakeX = -max;
						}else {
							shakeX = max;
						}
					}
					if (Math.abs(shakeY) > max) {
						reverseY = !reverseY;
						
						if (shakeY < 0) {
							shakeY = -max;
						}else {
							shakeY = max;
						}
						
					}
					
					if (shakeTime < 0) {
						shakeTime = 0;
					}
					if (shakeTime <= 0) {
						shakeX = 0;
						shakeY = 0;
					}
				}
				

				camera.position.x = player.x;
				camera.position.y = player.y;
				
				// The backdrop covers x 0 to 2560, so the camera is kept inside it, inset by max
				// so shake never shows the edge; e.g. player.x 100 with max 10 gives 650.
				if (camera.position.x < 640f + max) {
					camera.position.x = 640f + max;
				}else if (camera.position.x > 1920f -max) {
					camera.position.x = 1920f - max;
				}
				
				if (camera.position.y < 360f + max) {
					camera.position.y = 360f + max;
				}
				
				camera.position.x += shakeX;
				camera.position.y += shakeY;
				
				if (inPreviewMode) {
					// Preview pins the height after shake is added, so vertical shake has no
					// effect there.
					camera.position.y = 550f;
				}
				
				
				camera.update();
				
				// Holding D adds score and holding H restores health on every tick.
				if (Gdx.input.isKeyPressed(Keys.D)) {
					Score.add(640, 100, 10);
				}
				
				if (Gdx.input.isKeyPressed(Keys.H)) {
					Health.recover(10f);
				}
				
			}
		}
	}

	@Override
	public void shake(float time, float magnitude, float inc) {
		Random rnd = new Random();
		
		// Each starting offset is a difference of two random values, so it lies between -magnitude
		// and magnitude.
		shakeX = (float) (rnd.nextDouble()*magnitude - rnd.nextDouble()*magnitude);
		shakeY = (float) (rnd.nextDouble()*magnitude - rnd.nextDouble()*magnitude);
		
		max = magnitude;
		
		reverseX = rnd.nextBoolean();
		reverseY = rnd.nextBoolean();
		
		shakeTime = time;
		
		this.inc = inc;
		
	}

	@Override
	public void render(SpriteBatch batch) {
		Gdx.gl.glClearColor(0.1f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		
		//Backdrop
				Art.sky.setPosition(0, 400);
				Art.sky.draw(batch);
				Art.sky.setPosition(1280f, 400);
				Art.sky.draw(batch);
				
				// back1 moves at half the camera speed for parallax.
				Art.back1.setPosition(camera.position.x*0.5f - 640, 400);
				Art.back1.draw(batch, 0.7f);
				Art.back1.setPosition(camera.position.x*0.5f + 640, 400);
				Art.back1.draw(batch, 0.7f);
				
				Sprite cac = Art.cactus;
				Sprite pla = Art.plant;
				// Draws ten props from the inherited type and pos arrays: type 0 is a cactus,
				// anything else a plant.
				for (int i = 0; i < 10; i++) {
					if (type[i] == 0) {
						cac.setPosition(pos[i], 400);
						cac.draw(batch);
					}else {
						pla.setPosition(pos[i], 400);
						pla.draw(batch);
					}
				}
				

				
				mobs.renderOther(batch);
				
				
				Art.ground.setPosition(0, 0);
				Art.ground.draw(batch);
				Art.ground.setPosition(1280f, 0);
				Art.ground.draw(batch);
				
				
				// In preview the player shows only while dyingTimer is positive.
				if (! inPreviewMode || dyingTimer > 0) {
					player.trail.render(batch);
				}
				
				mobs.renderVehicles(batch);
				mobs.renderMen(batch);
				
				if (! inPreviewMode || dyingTimer > 0) {
				player.render(batch);
				}
				
				//Foreground object
				
				Art.foreGround.setPosition(0, 0);
				Art.foreGround.draw(batch, 0.5f);
				Art.foreGround.setPosition(1280f, 0);
				Art.foreGround.draw(batch, 0.5f);
				
				mobs.renderFront(batch);
				
				parts.render(batch);
				
				if (! inPreviewMode) {
				Score.render(batch);
				}
				
				if (! inPreviewMode) {
					// The HUD uses the fixed screen camera, so it does not scroll or shake.
					batch.setProjectionMatrix(Launch.nullcamera.combined);
					this.sandbox.render(batch);
					float addY = -100f;
					
					// The HUD slides down as disTimer rises; e.g. 0.1 gives -40, and from 0.25 on
					// it stays at -100.
					if (this.sandbox.disTimer < 0.25f) {
						addY = this.sandbox.disTimer*4f*-100f;
					}
					
					
					
					Sprite spr = Art.hpBar;
					spr.setPosition(490, 605 + addY);
					spr.draw(batch);

					spr = Art.hpInside;
					spr.setPosition(490, 605 + addY);
					// Bar width is three pixels per health point, e.g. 100 health gives 300 px;
					// region and size are both set so the bar is cropped, not stretched.
					int hp = Health.get()*3;
					spr.setRegionWidth(hp);
					spr.setSize(hp, 20);
					spr.draw(batch, 0.9f);
					
					// Draws the score centred on x 640 twice, 2 px apart, then in white above,
					// giving a drop shadow.
					Text.font24.draw(batch, "Score: " + Score.getScore(), 640f - new GlyphLayout(Text.font24, "Score: " + Score.getScore()).width/2, Score.getGY() + 650 + addY);
					Text.font24.setColor(1f,1f,1f,1f);
					Text.font24.draw(batch, "Score: " + Score.getScore(), 640f - new GlyphLayout(Text.font24, "Score: " + Score.getScore()).width/2, Score.getGY() + 652 + addY);
					
					Text.font24.setColor(0f,0f,0f,1f);
					
					//timer tick
					
					int minutes = PLAY_TIME/60;
					// Seconds are not zero-padded, e.g. 65 seconds shows as 1:5.
					int seconds = PLAY_TIME - minutes*60;

					String timeLabel = "Sandbox - " + minutes + ":" + seconds;
					
					Text.font24.draw(batch, timeLabel, 70, 650);
					
					Text.font24.setColor(1, 1, 1, 1);
					Text.font24.draw(batch, timeLabel, 70, 652);
					
					Text.font24.setColor(0,0,0,1);//end timer
					
					Health.render(batch, Health.get());
					
				}
				
				// Restores the world projection; the pause overlay then switches back to screen
				// space.
				batch.setProjectionMatrix(camera.combined);
				
				if (pause != null) {
					batch.setProjectionMatrix(Launch.nullcamera.combined);
					pause.render(batch);
				}
	}

}
