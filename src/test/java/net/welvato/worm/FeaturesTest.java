/*
 * Plays the whole game through Play's helpers. Every test starts Launch with no saved files,
 * reaches a screen by pressing desktop keys frame by frame, and asserts on the current screen, the
 * static Game state and the text the fonts drew. In menus SPACE chooses, UP and DOWN move a
 * selection that wraps around, DEL goes back and ESCAPE pauses. Waits are in seconds at 60 frames
 * each.
 */
package net.welvato.worm;

import static net.welvato.worm.Play.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.controllers.Controller;

import net.welvato.worm.arcade.Arcade;
import net.welvato.worm.arcade.SandBox;
import net.welvato.worm.controller.ControllerHandler;
import net.welvato.worm.controller.LogitechMap;
import net.welvato.worm.gameplay.Boulder;
import net.welvato.worm.gameplay.Bullet;
import net.welvato.worm.gameplay.Human;
import net.welvato.worm.gameplay.particles.BigExplosion;
import net.welvato.worm.gameplay.particles.Explosion;
import net.welvato.worm.gameplay.spawn.Beginning;
import net.welvato.worm.menu.*;

import org.junit.Test;

/**
 * One test a feature, played with the desktop keys through Launch.
 */
public class FeaturesTest {

	@Test
	public void startShowsTheStartScreenOverTheLivePreview() {
		start();
		// Launch must register its InputRadar as the input processor during create.
		verify(Gdx.input).setInputProcessor(launch.input);
		frames(3);
		assertTrue(screen() instanceof StartScreen);
		Game preview = field(launch, "game");
		// After three frames, the preview game's second other-mob is a boulder resting at y 380.
		assertEquals(380, ((Boulder) preview.mobs.other.get(1)).y, 0);
		press(Keys.SPACE);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void mainMenuMovesRotatesAndOpensEachScreen() {
		start();
		press(Keys.SPACE);
		MainMenu menu = screen();
		press(Keys.DOWN, Keys.DOWN);
		assertEquals(2, menu.sel);
		press(Keys.UP, Keys.UP, Keys.UP);
		// The six entries wrap, so from 2 three UPs go to 1, then 0, then 5.
		assertEquals(5, menu.sel);
		String subtitle = menu.subtitle;
		// The subtitle changes on its own within 5.1 s.
		frames(5.1f);
		assertNotEquals(subtitle, menu.subtitle);
		assertTrue(drawn("Game runs in demo mode!"));

		// Once purchased, option 1 opens Donate instead of the purchase, so the expected screens
		// follow the menu order 0 to 5.
		purchased();
		Game.progress.MONEY = 42;
		Class<?>[] opens = {ModeMenu.class, Donate.class, Highscores.class, SettingScreen.class, Credits.class, QuitScreen.class};
		for(int i = 0; i < opens.length; i++) {
			while(((MainMenu) screen()).sel != i)
				press(Keys.DOWN);
			press(Keys.SPACE);
			assertEquals(opens[i], screen().getClass());
			// DEL returns to the main menu, and the while loop then moves from wherever the
			// selection was left.
			press(Keys.DEL);
		}
		assertTrue(drawn("42"));
	}

	@Test
	public void classicWormLeapsEatsGetsHitAndBurstsIntoGameOver() {
		start();
		// Three SPACEs pass the start screen, the main menu and the mode menu, landing in the
		// first mode.
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		Game game = screen();
		Player worm = game.player;
		// The worm turns left for 0.3 s, then UP is held until it leaves the ground. The 300-frame
		// cap makes a worm that never leaves the ground fail the test instead of looping forever.
		hold(Keys.LEFT, 0.3f);
		launch.input.keyDown(Keys.UP);
		for(int i = 0; i < 300 && !worm.fall; i++)
			launch.render();
		launch.input.keyUp(Keys.UP);
		assertTrue(worm.fall);
		assertTrue(worm.speed > 100);
		// A held A slams down, so gravity becomes four times 9 * DELTA * 60, which is 36 at a
		// DELTA of 1/60. The real key check is restored right after.
		doReturn(true).when(Gdx.input).isKeyPressed(Keys.A);
		assertEquals(4 * 9 * Game.DELTA * 60, worm.getGravity(), 0.001f);
		doCallRealMethod().when(Gdx.input).isKeyPressed(Keys.A);

		Human human = new Human();
		human.x = worm.x + 24;
		human.y = worm.y + 24;
		game.mobs.men.add(human);
		// The human sits 24 px off the worm and the bullet is fired from there at the worm. Eating
		// the human gives 5 points and the bullet costs 2 health.
		game.mobs.other.add(new Bullet(worm.x + 24, worm.y + 24, worm.x, worm.y));
		frames(0.1f);
		assertTrue(human.remove);
		assertEquals(1, Art.blood.getScaleX(), 0);
		assertEquals(98, Health.get());
		assertEquals(5, Score.getScore());
		// Waits up to 600 frames for the landing, then 4 s for the displayed score to catch up
		// with the real one.
		for(int i = 0; i < 600 && worm.fall; i++)
			launch.render();
		assertFalse(worm.fall);
		frames(4);
		assertEquals(5, Score.getDisplayScore());
		BigExplosion blast = new BigExplosion(640, 400);
		game.parts.parts.add(blast);
		game.parts.parts.add(new Explosion(640, 400));
		frames(1);
		// A big explosion is gone within one second.
		assertFalse(game.parts.parts.contains(blast));

		// Reaching 55 points moves the spawner to the Beginning period.
		Score.addNumb(50);
		frames(0.1f);
		assertTrue(game.spawner.period instanceof Beginning);
		Health.damage(100);
		// 1.6 s covers the death before GameOver replaces the game, a wait the other tests reuse.
		frames(1.6f);
		assertTrue(screen() instanceof GameOver);
	}

	@Test
	public void pauseResumesOpensSettingsAndQuitsTheRun() {
		start();
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		Game game = screen();
		press(Keys.ESCAPE);
		assertNotNull(game.pause);
		float x = game.player.x;
		frames(1);
		// While paused the game does not tick, so the worm's x holds for a full second.
		assertEquals(x, game.player.x, 0);
		press(Keys.SPACE);
		assertNull(game.pause);

		// The pause options run resume, settings, quit. DOWN then SPACE opens settings inside the
		// pause, and DEL closes them without leaving it.
		press(Keys.ESCAPE, Keys.DOWN, Keys.SPACE);
		SettingScreen settings = field(game.pause, "set");
		assertTrue(settings.inGame);
		press(Keys.DEL);
		assertNull(field(game.pause, "set"));
		// One more DOWN reaches quit, which ends the run the way a death does.
		press(Keys.DOWN, Keys.SPACE);
		assertNull(game.pause);
		frames(1.6f);
		assertTrue(screen() instanceof GameOver);
	}

	/**
	 * A purchased classic run that ends at this score.
	 */
	static void classicEndsAt(int score) {
		start();
		// Purchased so that the demo limits never cut the run short.
		purchased();
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		Score.addNumb(score);
		Health.damage(100);
		frames(1.6f);
	}

	@Test
	public void gameOverCreditsCoinsSavesAndOffersTheNextStep() {
		classicEndsAt(1100);
		GameOver over = screen();
		// 1100 points earn 100 coins, and points[4] is the best of the five ascending highscores.
		assertEquals(100, Game.progress.MONEY);
		assertEquals(1100, Game.progress.points[4]);
		assertEquals("New highscore!", field(over, "highscoreText"));
		assertEquals(1100, Stats.load().SCORE);
		// The on-screen coin counter counts up and reaches the total by 1.2 s.
		frames(1.2f);
		assertEquals(100, (float) field(over, "current_coins"), 0);
		assertTrue(drawn("100        (Total 100)"));

		// The selection starts at 2. UP then SPACE opens the shop; after returning, UP then SPACE
		// from 1 replays.
		assertEquals(2, over.sel);
		Game.upgrades.BOULDERS_EXTRA = 3;
		press(Keys.UP, Keys.SPACE);
		assertTrue(screen() instanceof UpgradeScreen);
		// These keys reach the shop's enable switch and turn upgrades off.
		press(Keys.RIGHT, Keys.RIGHT, Keys.DOWN, Keys.SPACE);
		assertTrue(drawn("Upgrades: DISABLED"));
		press(Keys.DEL);
		assertSame(over, screen());
		press(Keys.UP, Keys.SPACE);
		assertEquals(Game.class, screen().getClass());
		// With upgrades off, the bought BOULDERS_EXTRA of 3 is ignored, so only the 3 usual
		// other-mobs appear.
		assertEquals(3, ((Game) screen()).mobs.other.size());
	}

	@Test
	public void shopSellsUnlocksAndUpgradesForTheNextGame() {
		start();
		purchased();
		Game.progress.MONEY = 2000;
		// DOWN three times from the mode menu's first entry reaches the shop.
		press(Keys.SPACE, Keys.SPACE, Keys.DOWN, Keys.DOWN, Keys.DOWN, Keys.SPACE);
		assertTrue(screen() instanceof UpgradeScreen);
		press(Keys.DOWN, Keys.SPACE, Keys.DOWN, Keys.SPACE);
		press(Keys.RIGHT, Keys.UP, Keys.UP, Keys.SPACE);
		// Arcade costs 300, sandbox 400 and the first extra boulder 400, and the shop saves at
		// once.
		assertEquals(2000 - 300 - 400 - 400, Game.progress.MONEY);
		UpgradeProgress saved = UpgradeProgress.getInstance();
		assertTrue(saved.ARCADE_OPENED && saved.SANDBOX_OPENED);
		assertEquals(1, saved.BOULDERS_EXTRA);

		press(Keys.RIGHT, Keys.DOWN, Keys.SPACE);
		assertFalse(Game.upgrades.ENABLED);
		assertTrue(drawn("Upgrades: DISABLED"));
		press(Keys.SPACE, Keys.DOWN, Keys.SPACE);
		// After these three keys upgrades are on again, and the mode menu shows with its shop
		// entry, 3, selected.
		assertTrue(Game.upgrades.ENABLED);
		ModeMenu modes = screen();
		assertEquals(3, modes.sel);
		press(Keys.UP, Keys.UP, Keys.UP, Keys.SPACE);
		// The three usual other-mobs plus the one extra boulder bought above.
		assertEquals(4, ((Game) screen()).mobs.other.size());
	}

	@Test
	public void arcadeDrainsPaysEveryThreeSecondsAndKeepsItsOwnScores() {
		start();
		purchased();
		Game.upgrades.ARCADE_OPENED = true;
		press(Keys.SPACE, Keys.SPACE, Keys.DOWN, Keys.SPACE);
		Arcade arcade = screen();
		// Arcade scores a point every 3 s and drains health at about 4 a second, so 100 - 3.1 * 4
		// gives 87.6.
		frames(3.1f);
		assertEquals(1, arcade.SCORE);
		assertEquals(100 - 3.1f * 4, arcade.HEALTH, 0.5f);
		arcade.HEALTH = 0;
		frames(1.6f);
		assertTrue(screen() instanceof GameOver);
		// Arcade results go only to arcadepoints and the arcade stats, never to the classic
		// points.
		assertEquals(1, Game.progress.arcadepoints[4]);
		assertEquals(0, Game.progress.points[4]);
		assertEquals(1, Stats.load().ARCADE_PLAYS);
		assertEquals(1, Stats.load().ARCADE_SCORE);
	}

	@Test
	public void sandboxBrowsesPlacesHoldsDropsHealsClearsAndEnds() {
		start();
		purchased();
		Game.upgrades.SANDBOX_OPENED = true;
		press(Keys.SPACE, Keys.SPACE, Keys.DOWN, Keys.DOWN, Keys.SPACE);
		SandBox box = screen();
		Object gui = field(box, "sandbox");
		// After R picks entry 4, Q and W put one human on the field.
		press(Keys.R);
		assertEquals(4, (int) field(gui, "entity"));
		press(Keys.Q, Keys.W);
		assertEquals(1, box.mobs.men.size());
		press(Keys.E);
		hold(Keys.R, 0.5f);
		press(Keys.E);
		// E, then R held for 0.5 s, then E again leave a second human near x 880, 240 px right of
		// centre. The W that follows empties the hold.
		assertEquals(2, box.mobs.men.size());
		assertEquals(640 + 240, box.mobs.men.get(1).x, 20);
		press(Keys.W);
		assertNull(field(gui, "hold"));

		Health.damage(50);
		// The fifth Q reaches an entry that W uses to heal 5, taking health from 50 to 55.
		// Afterwards R and W clear the field.
		press(Keys.Q, Keys.Q, Keys.Q, Keys.Q, Keys.Q, Keys.W);
		assertEquals(55, Health.get());
		press(Keys.R, Keys.W);
		assertTrue(box.mobs.men.isEmpty());

		Health.damage(100);
		frames(1.6f);
		// A sandbox death leads to SandboxEnd instead of GameOver, and counts one sandbox play.
		assertTrue(screen() instanceof SandboxEnd);
		assertEquals(1, Stats.load().SANDBOX_PLAYS);
		press(Keys.SPACE);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void highscoresAndFourStatisticsPages() {
		start();
		// 7500 s is 125 minutes, so 250 kills show as 2 kills per minute.
		Game.stats.SANDBOX_TIME = 2 * 60 * 60 + 5 * 60;
		Game.stats.SANDBOX_KILLS = 250;
		Game.progress.addNewScore(300);
		Game.progress.addNewArcadeScore(40);
		press(Keys.SPACE, Keys.DOWN, Keys.DOWN, Keys.SPACE);
		assertTrue(screen() instanceof Highscores);
		frames(0.1f);
		// The first page lists classic scores, and SPACE switches to the arcade ones.
		assertTrue(drawn("300") && !drawn("40"));
		press(Keys.SPACE);
		assertTrue(drawn("40"));
		press(Keys.DOWN, Keys.SPACE);
		Statistics stats = screen();
		// Four SPACEs walk through the three pages and wrap back to the first.
		for(String page : new String[] {"Normal & Classic", "Arcade", "Sandbox", "Normal & Classic"}) {
			press(Keys.SPACE);
			assertEquals(page, stats.subtitle);
			if(page.equals("Sandbox"))
				assertTrue(drawn("Kills/min: 2"));
		}
		press(Keys.DEL, Keys.DEL);
		// Going back lands on the main-menu entry that opened the screen.
		assertEquals(2, ((MainMenu) screen()).sel);
	}

	@Test
	public void settingsVolumesGoldSlowmotionDeleteHowToPlayAndBackSaves() {
		start();
		Game.progress.MONEY = 500;
		press(Keys.SPACE, Keys.DOWN, Keys.DOWN, Keys.DOWN, Keys.SPACE);
		SettingScreen settings = screen();
		// Each LEFT lowers a volume by 0.1, so SFX goes from 1 to 0.9 and MUSIC from 1 to 0.8.
		press(Keys.DOWN, Keys.LEFT, Keys.DOWN, Keys.LEFT, Keys.LEFT);
		assertEquals(0.9f, Sounds.SFX, 0.01f);
		assertEquals(0.8f, Sounds.MUSIC, 0.01f);
		press(Keys.DOWN, Keys.SPACE);
		// Gold stays locked until hasDonated is set, and then the same SPACE switches it on.
		assertFalse(Game.progress.golden);
		assertTrue(drawn("Donate to unlock gold."));
		Game.progress.hasDonated = true;
		press(Keys.SPACE);
		assertTrue(Game.progress.golden);
		press(Keys.DOWN, Keys.RIGHT);
		assertEquals(1, Game.progress.SLOWMOTION);

		// Delete starts a countdown, shown as (4) Cancel after a second. SPACE during it cancels;
		// letting it run 5.6 s wipes the money but keeps the donation.
		press(Keys.DOWN, Keys.SPACE);
		frames(1);
		assertEquals("(4) Cancel", settings.options[5]);
		press(Keys.SPACE);
		frames(5);
		assertEquals(500, Game.progress.MONEY);
		press(Keys.SPACE);
		frames(5.6f);
		assertEquals("Data was deleted!", settings.options[5]);
		assertEquals(0, Game.progress.MONEY);
		assertTrue(Game.progress.hasDonated);

		press(Keys.UP, Keys.UP, Keys.UP, Keys.UP, Keys.UP, Keys.SPACE);
		assertTrue(screen() instanceof HowToPlay);
		press(Keys.SPACE);
		assertTrue(screen() instanceof SettingScreen);
		press(Keys.DEL);
		assertEquals(3, ((MainMenu) screen()).sel);
		// Leaving settings saves them, so a freshly loaded GameProgress has MUSIC at 0.8.
		assertEquals(0.8f, GameProgress.getInstance().MUSIC, 0.01f);
	}

	@Test
	public void creditsAndBack() {
		start();
		press(Keys.SPACE, Keys.UP, Keys.UP, Keys.SPACE);
		assertTrue(screen() instanceof Credits);
		frames(0.1f);
		assertTrue(drawn("Game created by Tobin"));
		press(Keys.DEL);
		assertEquals(4, ((MainMenu) screen()).sel);
	}

	@Test
	public void quitThanksAndExitsAfterTwoSeconds() {
		Application app = Gdx.app;
		Gdx.app = spy(app);
		// exit is stubbed on a spy of Gdx.app so the run keeps going, and the original app is put
		// back in finally.
		doNothing().when(Gdx.app).exit();
		try {
			start();
			press(Keys.SPACE, Keys.UP, Keys.SPACE);
			// Nothing has exited by 1.8 s, and by 2.1 s exit has been called.
			frames(1.8f);
			assertTrue(drawn("Thanks for playing"));
			verify(Gdx.app, never()).exit();
			frames(0.3f);
			verify(Gdx.app, atLeastOnce()).exit();
		} finally {
			Gdx.app = app;
		}
	}

	@Test
	public void progressCarriesToTheNextRun() {
		classicEndsAt(1100);
		// restart keeps the saved files, so coins, highscores and stats carry over.
		restart();
		assertEquals(100, Game.progress.MONEY);
		assertEquals(1100, Game.progress.points[4]);
		assertEquals(1, Game.stats.PLAYS);
		assertEquals(1100, Game.stats.SCORE);
	}

	@Test
	public void musicSwitchesWithAFadeAndEffectsPlayAtTheSetVolume() {
		// The music mocks are set before start so that Launch plays them.
		MusicController.menu = mock(Music.class);
		MusicController.game = mock(Music.class);
		start();
		frames(0.1f);
		verify(MusicController.menu).play();
		verify(MusicController.menu).setLooping(true);
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		// Game music waits for the menu music to fade. Within 0.2 s the menu music stops and the
		// game music plays at full volume, and pausing drops it to 0.15.
		verify(MusicController.game, never()).play();
		frames(0.2f);
		verify(MusicController.menu).stop();
		verify(MusicController.game).play();
		verify(MusicController.game, atLeastOnce()).setVolume(1f);

		Sounds.select = mock(Sound.class);
		Sounds.SFX = 0.4f;
		press(Keys.ESCAPE);
		verify(MusicController.game, atLeastOnce()).setVolume(0.15f);
		press(Keys.DOWN);
		// The select sound plays at the SFX volume.
		verify(Sounds.select).play(0.4f);
	}

	@Test
	public void gamepadIsAdoptedSteersAcceleratesSlamsAndPauses() {
		start();
		Controller pad = mock(Controller.class);
		when(pad.getName()).thenReturn("Logitech Dual Action");
		ControllerHandler.CListener listener = new ControllerHandler.CListener();
		// Any button adopts a pad, and the pad's name picks its button map.
		listener.buttonDown(pad, 1);
		assertSame(pad, ControllerHandler.controller);
		assertTrue(ControllerHandler.map instanceof LogitechMap);
		listener.buttonUp(pad, 1);

		// Button 1 held for one frame and then released acts as SPACE, leaving the start screen. A
		// stick pushed to 0.9 on axis 1 moves the selection down one.
		when(pad.getButton(1)).thenReturn(true);
		frames(0.1f);
		when(pad.getButton(1)).thenReturn(false);
		frames(0.1f);
		assertTrue(screen() instanceof MainMenu);
		when(pad.getAxis(1)).thenReturn(0.9f);
		frames(0.1f);
		when(pad.getAxis(1)).thenReturn(0f);
		frames(0.1f);
		assertEquals(1, ((MainMenu) screen()).sel);

		((MainMenu) screen()).action(0);
		frames(0.1f);
		((ModeMenu) screen()).action(0);
		frames(0.1f);
		Game game = screen();
		// With the stick up and left and button 1 held, the worm accelerates and turns. Button 0
		// slams and button 9 pauses.
		when(pad.getAxis(0)).thenReturn(-0.7f);
		when(pad.getAxis(1)).thenReturn(-0.7f);
		listener.buttonDown(pad, 1);
		frames(0.5f);
		assertTrue(game.player.direction > 10);
		assertTrue(game.player.speed > 100);
		listener.buttonDown(pad, 0);
		assertEquals(4 * 9 * Game.DELTA * 60, game.player.getGravity(), 0.001f);
		listener.buttonDown(pad, 9);
		frames(0.1f);
		assertNotNull(game.pause);
	}

	@Test
	public void demoAllowsThreeClassicPlaysEndsPast1000AndOffersOnce() {
		start();
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		// An unpaid run that passes 1000 points ends with Continue as its only option.
		Score.addNumb(1001);
		Score.DISPLAY_SCORE = 1001;
		frames(1.7f);
		GameOver over = screen();
		assertEquals("demo ends at 1000 points!", over.subtitle);
		assertArrayEquals(new String[] {"Continue"}, over.options);
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		Health.damage(100);
		frames(1.6f);
		// The second demo death offers the purchase once. Declining with DOWN and SPACE goes on to
		// GameOver, and the third death goes straight there.
		assertTrue(screen() instanceof PurchaseOffer);
		press(Keys.DOWN, Keys.SPACE);
		assertTrue(screen() instanceof GameOver);
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		Health.damage(100);
		frames(1.6f);
		assertTrue(screen() instanceof GameOver);
		press(Keys.SPACE, Keys.SPACE, Keys.SPACE);
		// After three plays the mode menu refuses a fourth and shows its messages.
		assertTrue(screen() instanceof ModeMenu);
		assertTrue(drawn("No plays left!"));
		assertEquals("Demo over. Purchase to play more!", field(screen(), "eMess"));

		Game.upgrades.ARCADE_OPENED = Game.upgrades.SANDBOX_OPENED = true;
		press(Keys.DOWN, Keys.SPACE, Keys.DOWN, Keys.SPACE);
		// Arcade and sandbox stay closed even when unlocked. The shop opens but takes no coins and
		// unlocks nothing while the game is unpaid.
		assertTrue(screen() instanceof ModeMenu);
		Game.upgrades.ARCADE_OPENED = false;
		Game.progress.MONEY = 1000;
		press(Keys.DOWN, Keys.SPACE, Keys.DOWN, Keys.SPACE);
		assertTrue(screen() instanceof UpgradeScreen);
		assertFalse(Game.upgrades.ARCADE_OPENED);
		assertEquals(1000, Game.progress.MONEY);
	}
}
