/*
 * Acts as the libGDX entry point. `create` builds the batch, the start screen, a preview Game,
 * keyboard input and a fixed 1280×720 camera, and loads saved progress. Each `render` frame
 * updates delta time, switches screens when one asks to, ticks the screen and the music, and
 * draws. Outside gameplay and game over, the preview game runs behind the menus with sound off and
 * the score held fixed.
 */
package net.welvato.worm;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.controller.ControllerHandler;
import net.welvato.worm.menu.GameOver;
import net.welvato.worm.menu.StartScreen;

public class Launch implements ApplicationListener {
	
	private SpriteBatch batch;
	
	private Game game;
	
	public InputRadar input;
	
	public static PlatformCode platform;
	
	// DER encoded public key
	public static byte[] byteKey = new byte[]{ /* PUBLIC_KEY_PLACEHOLDER */ };
	
	boolean hasStartedMusic = false;
	
	private Screen screen;
	
	public static int PRICE = -1;
	
	public static int CHEAP_PRICE = -1;
	
	public static OrthographicCamera nullcamera;
	
	public Launch() {
		platform = new NullPlatformCode();
	}
	
	/**
	 * A store platform passes its own PlatformCode here; the no-argument constructor uses a no-op
	 * one.
	 */
	public Launch(PlatformCode c) {
		platform = c;
	}
	
	@Override
	public void create() {
		ControllerHandler.init();
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		System.out.println(w+","+h);
		batch = new SpriteBatch();
		
		screen = new StartScreen();
		
		game = new Game();
		
		game.inPreviewMode = true;
		
		input = new InputRadar();
		Gdx.input.setInputProcessor(input);
		
		nullcamera = new OrthographicCamera(1280f,720f);
		// Shifting by half the size puts (0,0) at the bottom-left, so screens draw in 0..1280 ×
		// 0..720 coordinates.
		nullcamera.translate(1280/2,720/2);
		nullcamera.update();
		
		Game.progress = GameProgress.getInstance();
		Game.stats = Stats.load();
		Game.upgrades = UpgradeProgress.getInstance();
		
		platform.requestReceipt();
		
		if(Gdx.app.getType() == Application.ApplicationType.Desktop) {
			// On desktop the purchase is marked as granted and answered without waiting for a
			// receipt.
			Game.gamePurchased = true;
			Game.gotServerResponse = true;
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
		// Zeroes both volumes before stopping playback and exiting.
		Sounds.MUSIC = 0;
		Sounds.SFX = 0;
		MusicController.playing.stop();
		Gdx.app.exit();
	}

	@Override
	public void render() {
		
		// Runs first so that every tick below uses this frame's delta.
		DeltaHandler.handle();
		
		if(!hasStartedMusic) {
			MusicController.setMode(MusicController.menu);
			hasStartedMusic = true;
		}
		
		Gdx.gl.glClearColor(screen.backR, screen.backG, screen.backB, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if(Gdx.app.getType() == Application.ApplicationType.Android) {
			Gdx.gl.glViewport(0,0,1920,1080);
		}
		
		// The old screen is shut down before the swap. The new screen then ticks and renders in
		// this same frame.
		if(screen.change != null) {
			screen.shutDown();
			screen = screen.change;
		}
		
		ControllerHandler.handle();
		
		screen.tick();
		MusicController.tick();
		
		batch.begin();
		// Run the preview game in the background of menus, muted and without changing the score
		if(!(screen instanceof Game)&! (screen instanceof GameOver)) {
			game.render(batch);
			float sfx = Sounds.SFX;
			Sounds.SFX = 0;
			// Saves the score, then resets it and adds it back before and after the preview tick.
			// Any points the preview scores are thrown away, and the player's score stays as it
			// was.
			int sc = Score.getScore();
			Score.reset();
			Score.addNumb(sc);
			game.tick();
			Score.reset();
			Score.addNumb(sc);
			// Restores the saved SFX volume, which was set to 0 so the preview plays no sound.
			Sounds.SFX = sfx;
		}
		// Set after the preview draws, so each screen renders in nullcamera's fixed 1280×720
		// space.
		batch.setProjectionMatrix(nullcamera.combined);
		
		screen.render(batch);
		
		batch.end();

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		MusicController.playing.stop();
	}

	@Override
	public void resume() {
		MusicController.playing.play();
	}

}
