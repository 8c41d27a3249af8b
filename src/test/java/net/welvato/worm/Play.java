/*
 * Drives Launch for the suites. A static block builds one headless libGDX application per JVM,
 * with a GL mock that reports every shader as compiled and linked, a fixed 1/60 s delta and spied
 * input. start and restart reset the static game state and create Launch, and frames, press and
 * hold advance it by calling render directly. drawn and field read results back: drawn from the
 * recorded draw calls on the spied fonts, field from private fields by reflection.
 */
package net.welvato.worm;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import net.welvato.worm.controller.ControllerHandler;
import net.welvato.worm.controller.OuyaMap;
import net.welvato.worm.menu.MainMenu;

/**
 * Runs Launch as the desktop launcher does, on a headless application whose GL answers every
 * shader as compiled, one 60th of a second a frame, with keys handed to its InputRadar.
 */
public class Play {

	public static Launch launch;

	static PlatformCode platform;

	static BitmapFont font24, font48, font64;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		// The application's own listener is an empty adapter, so Launch renders only when these
		// helpers call it.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		// Nonzero handles make shader and program creation succeed, and the status queries below
		// write 1 into the result buffer so compile and link checks pass.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> {
			int what = call.getArgument(1);
			if(what == GL20.GL_COMPILE_STATUS || what == GL20.GL_LINK_STATUS)
				((IntBuffer) call.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> {
			int what = call.getArgument(1);
			if(what == GL20.GL_LINK_STATUS)
				((IntBuffer) call.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = spy(Gdx.graphics);
		// Every frame then advances game time by exactly 1/60 s.
		doReturn(1 / 60f).when(graphics).getDeltaTime();
		Gdx.graphics = graphics;
		// Spied so that tests can verify setInputProcessor and stub isKeyPressed.
		Gdx.input = spy(Gdx.input);
		// The real fonts are kept so that each restart can wrap fresh spies around them.
		font24 = Text.font24;
		font48 = Text.font48;
		font64 = Text.font64;
	}

	/**
	 * A first start of the desktop launcher: no saved files, nothing pressed, no pad adopted, full
	 * volumes.
	 */
	public static Launch start() {
		return start(null);
	}

	/**
	 * A first start on the given platform, as the Android launcher starts.
	 */
	public static Launch start(PlatformCode on) {
		// Deleting the three save files makes this a first start.
		for(String file : new String[] {"progress.data", "stats.data", "upgrades.data"})
			Gdx.files.local(file).delete();
		platform = on;
		restart();
		return launch;
	}

	/**
	 * Starts the program again over whatever files the last run saved.
	 */
	public static void restart() {
		// These statics outlive a Launch. Without resetting them, one test's keys, pad, purchase
		// flags, volumes, slow motion, health and score would leak into the next test.
		InputRadar.UP = InputRadar.DOWN = InputRadar.LEFT = InputRadar.RIGHT = InputRadar.SPACE = InputRadar.ESCAPE = 0;
		InputRadar.HOLD = InputRadar.BUMP_LEFT = InputRadar.BUMP_RIGHT = InputRadar.PLACE = InputRadar.BACK = 0;
		ControllerHandler.controller = null;
		ControllerHandler.map = new OuyaMap();
		ControllerHandler.ACCELERATE = ControllerHandler.SLAM_DOWN = ControllerHandler.CHANGE_DIR = false;
		Game.gamePurchased = Game.gotServerResponse = Game.cantGetReceipt = false;
		Game.UPGRADES = true;
		MainMenu.buyError = 0;
		Sounds.SFX = Sounds.MUSIC = 1;
		Sounds.inMenu = false;
		DeltaHandler.slowTimer = 0;
		DeltaHandler.speed = 1;
		Health.reset();
		Score.reset();
		// Fresh spies on every restart limit drawn to calls made since this restart.
		Text.font24 = spy(font24);
		Text.font48 = spy(font48);
		Text.font64 = spy(font64);
		// A null platform takes the desktop constructor.
		launch = platform == null ? new Launch() : new Launch(platform);
		launch.create();
	}

	/**
	 * What the desktop start counts as bought.
	 */
	public static void purchased() {
		Game.gamePurchased = true;
		Game.gotServerResponse = true;
	}

	public static void frames(float seconds) {
		// Loops while i is below seconds * 60, so frames(3) renders 180 times.
		for(int i = 0; i < seconds * 60; i++)
			launch.render();
	}

	public static void press(int... keys) {
		// Down and up each get their own frame, so the key is seen pressed and then released, and
		// each press costs two frames.
		for(int key : keys) {
			launch.input.keyDown(key);
			launch.render();
			launch.input.keyUp(key);
			launch.render();
		}
	}

	public static void hold(int key, float seconds) {
		launch.input.keyDown(key);
		frames(seconds);
		launch.input.keyUp(key);
	}

	/**
	 * Whether any of the three fonts has drawn this text since the start.
	 */
	public static boolean drawn(String text) {
		// Compares the second argument of each draw call, which is the text, with the given
		// string.
		for(BitmapFont font : new BitmapFont[] {Text.font24, Text.font48, Text.font64})
			for(org.mockito.invocation.Invocation call : mockingDetails(font).getInvocations())
				if(call.getMethod().getName().equals("draw") && text.equals(call.getArgument(1).toString()))
					return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object of, String name) {
		try {
			// getDeclaredField sees only fields declared on the runtime class itself, not
			// inherited ones. A missing field fails the test through AssertionError.
			Field f = of.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(of);
		} catch(ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static <T extends Screen> T screen() {
		return field(launch, "screen");
	}
}
