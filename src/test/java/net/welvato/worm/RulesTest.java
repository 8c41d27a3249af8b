/*
 * Checks single rules by calling game classes directly, going through a menu only where the menu
 * holds the rule. Each test starts afresh through Play and puts Game.DELTA back to 1/60, since
 * DeltaHandler changes it.
 */
package net.welvato.worm;

import static net.welvato.worm.Play.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.controllers.Controller;

import java.util.ArrayList;
import java.util.List;

import net.welvato.worm.controller.ControllerHandler;
import net.welvato.worm.controller.OuyaMap;
import net.welvato.worm.gameplay.AcidEntity;
import net.welvato.worm.gameplay.Human;
import net.welvato.worm.menu.GameOver;
import net.welvato.worm.menu.SettingScreen;
import net.welvato.worm.menu.UpgradeScreen;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the features rest on.
 */
public class RulesTest {

	@Before
	public void fresh() {
		start();
		Game.DELTA = 1 / 60f;
	}

	@Test
	public void highscoresKeepTheBestFiveAscendingAndGameOverNamesThePlace() {
		GameProgress p = Game.progress;
		for(int score : new int[] {50, 80, 60, 10, 20})
			p.addNewScore(score);
		// Five scores are kept in ascending order. When the list is full, a score equal to the
		// lowest, 10, returns -1 and changes nothing.
		assertArrayEquals(new int[] {10, 20, 50, 60, 80}, p.points);
		assertEquals(-1, p.addNewScore(10));
		assertArrayEquals(new int[] {10, 20, 50, 60, 80}, p.points);

		Score.addNumb(55);
		// Building GameOver files the score. 55 pushes out 10, places third from the top of 20,
		// 50, 55, 60, 80, and earns 5 coins.
		GameOver over = new GameOver(new Game());
		assertEquals("Placed 3rd in highscores!", field(over, "highscoreText"));
		assertArrayEquals(new int[] {20, 50, 55, 60, 80}, p.points);
		assertEquals(5, p.MONEY);
		Score.addNumb(5);
		assertEquals("You didnt make the highscores.", field(new GameOver(new Game()), "highscoreText"));
	}

	@Test
	public void healthCapsAtAHundredAndTheUpgradeQuadruplesHealing() {
		Health.damage(30);
		// 70 + 50 is capped at 100.
		Health.recover(50);
		assertEquals(100, Health.get());
		Health.damage(50);
		Game.upgrades.HEALTH = true;
		// With the health upgrade a recover of 5 heals 20, taking 50 to 70. With UPGRADES off the
		// plain 5 gives 75.
		Health.recover(5);
		assertEquals(70, Health.get());
		Game.UPGRADES = false;
		Health.recover(5);
		assertEquals(75, Health.get());
	}

	@Test
	public void shopTakesOnlyCoinsAbovePriceAndStopsAtEachCap() {
		purchased();
		UpgradeScreen shop = new UpgradeScreen();
		Game.progress.MONEY = 300;
		// A price of 300 needs more than 300 coins, so 300 buys nothing while 301 buys and leaves
		// 1.
		shop.tryBuy(0, 1);
		assertFalse(Game.upgrades.ARCADE_OPENED);
		Game.progress.MONEY = 301;
		shop.tryBuy(0, 1);
		assertTrue(Game.upgrades.ARCADE_OPENED);
		assertEquals(1, Game.progress.MONEY);

		Game.progress.MONEY = 100000;
		// Four rounds overrun every cap, so each item stops at its maximum and only the listed
		// prices are charged.
		for(int i = 0; i < 4; i++) {
			shop.tryBuy(1, 0);
			shop.tryBuy(1, 1);
			shop.tryBuy(1, 2);
			shop.tryBuy(2, 0);
		}
		assertEquals(3, Game.upgrades.BOULDERS_EXTRA);
		assertEquals(2, Game.upgrades.ACID_SPIT);
		assertEquals(2, Game.upgrades.SPEEDBOOST);
		assertTrue(Game.upgrades.HEALTH);
		assertEquals(100000 - (400 + 700 + 750) - (500 + 1000) - (400 + 500) - 1000, Game.progress.MONEY);
		// Buying saves at once, since the reloaded progress shows the same money.
		assertEquals(Game.progress.MONEY, GameProgress.getInstance().MONEY);
	}

	@Test
	public void upgradesActInTheNextGameOnlyWhileEnabled() {
		Game.upgrades.BOULDERS_EXTRA = 2;
		Game.upgrades.SPEEDBOOST = 2;
		Game.upgrades.ACID_SPIT = 2;
		for(boolean enabled : new boolean[] {true, false}) {
			Game.UPGRADES = enabled;
			Game game = new Game();
			assertEquals(enabled ? 5 : 3, game.mobs.other.size());
			// A speed of 10000 is cut to the cap, 500 or 600 with two speed boosts, and one tick
			// in the ground then takes 8 off.
			game.player.speed = 10000;
			game.player.tick();
			// Capped, then slowed by one step, as nothing accelerates it in the ground.
			assertEquals((enabled ? 600 : 500) - 8, game.player.speed, 0);
			// Two acid-spit levels give three shots, and none when upgrades are off.
			assertEquals(enabled ? 3 : 0, spits(game));
		}
	}

	/**
	 * Breathes fire from high in the air and counts the shots.
	 */
	int spits(Game game) {
		Player worm = game.player;
		// Falling at y 600 puts the worm high in the air, where the spitter fires.
		worm.fall = true;
		worm.y = 600;
		worm.spitter.tick();
		worm.spitter.spit();
		List<?> shots = field(worm.spitter, "spit");
		return shots.size();
	}

	@Test
	public void fireBreathLeavesAcidThatKillsWhatWalksIntoItThenDriesUp() {
		Game.upgrades.ACID_SPIT = 1;
		Game game = new Game();
		// Cleared so that the first other-mob to appear is the acid.
		game.mobs.other.clear();
		game.player.x = 1000;
		// Aimed straight down so the shot lands below the worm, and up to 60 spitter ticks wait
		// for the acid to appear.
		game.player.dx = 0;
		game.player.dy = -1;
		assertEquals(1, spits(game));
		for(int i = 0; i < 60 && game.mobs.other.isEmpty(); i++)
			game.player.spitter.tick();
		AcidEntity acid = (AcidEntity) game.mobs.other.get(0);
		Human human = new Human();
		// The human stands on the acid's corner, so one mobs tick kills it and counts a human in
		// the stats.
		human.x = acid.x;
		human.y = acid.y;
		game.mobs.men.add(human);
		game.mobs.tick();
		assertTrue(human.remove);
		assertEquals(1, Game.stats.HUMAN);
		// 41 more ticks at 1/60 s push the acid past its 2/3 s life.
		for(int i = 0; i < 41; i++)
			game.mobs.tick();
		assertTrue(acid.remove);
	}

	@Test
	public void settingsClampVolumesWrapSlowmotionAndDeleteKeepsDonationAndDemoPlays() {
		press(Keys.SPACE, Keys.DOWN, Keys.DOWN, Keys.DOWN, Keys.SPACE);
		SettingScreen settings = screen();
		Sounds.SFX = 0.05f;
		Sounds.MUSIC = 0.95f;
		// SFX 0.05 less 0.1 clamps at 0, and MUSIC 0.95 plus 0.1 clamps at 1.
		press(Keys.DOWN, Keys.LEFT, Keys.DOWN, Keys.RIGHT, Keys.DOWN, Keys.DOWN, Keys.LEFT);
		assertEquals(0, Sounds.SFX, 0);
		assertEquals(1, Sounds.MUSIC, 0);
		assertEquals("Slowmotion: None", settings.options[4]);
		press(Keys.SPACE);
		assertEquals(0, Game.progress.SLOWMOTION);

		Game.progress.hasDonated = true;
		// Deleting wipes the money but keeps the donation and the count of demo plays.
		Game.progress.played = 2;
		Game.progress.MONEY = 70;
		press(Keys.DOWN, Keys.SPACE);
		frames(5.6f);
		assertEquals(0, GameProgress.getInstance().MONEY);
		assertTrue(Game.progress.hasDonated);
		assertEquals(2, Game.progress.played);
		press(Keys.SPACE);
		// SPACE after the wipe puts the label back to Delete data.
		assertEquals("Delete data", settings.options[5]);
	}

	@Test
	public void brokenSaveFilesLoadAsDefaultsAndAPurchaseIsRememberedOffline() {
		for(String file : new String[] {"progress.data", "stats.data", "upgrades.data"})
			Gdx.files.local(file).writeString("not saved by the game", false);
		assertEquals(0, GameProgress.getInstance().MONEY);
		assertEquals(0, Stats.load().PLAYS);
		assertTrue(UpgradeProgress.getInstance().ENABLED);

		Sounds.SFX = 0.3f;
		purchased();
		Game.progress.save();
		// restart clears the purchase flag and sets SFX to 1, so both can come back only from the
		// saved progress.
		restart();
		assertTrue(Game.gamePurchased);
		assertEquals(0.3f, Sounds.SFX, 0);
	}

	@Test
	public void spawnPeriodsFollowTheScoreOnePerTick() {
		Game game = new Game();
		// 49 points give Warm up. Even when the score jumps to 8049, each tick moves only one
		// period, and the last period then repeats.
		Score.addNumb(49);
		game.spawner.tick();
		assertEquals("Warm up", game.spawner.period.NAME);
		Score.addNumb(8000);
		List<String> periods = new ArrayList<>();
		for(int i = 0; i < 8; i++) {
			game.spawner.tick();
			periods.add(game.spawner.period.NAME);
		}
		assertEquals(List.of("Beginning slow", "Military", "Military Increased", "Huge military forces", "Max Military",
				"Alien Start", "Alien Increased", "Alien Increased"), periods);
	}

	@Test
	public void slowmotionFollowsItsSetting() {
		// A waitTimer of 0 lets the request through. Setting 3 leaves slowTimer at 0, while
		// setting 0 slows DELTA to 0.3 of 1/60.
		DeltaHandler.waitTimer = 0;
		Game.progress.SLOWMOTION = 3;
		DeltaHandler.requestSlowmotion();
		assertEquals(0, DeltaHandler.slowTimer, 0);
		Game.progress.SLOWMOTION = 0;
		DeltaHandler.requestSlowmotion();
		DeltaHandler.handle();
		assertEquals(0.3f / 60, Game.DELTA, 0.0001f);
	}

	@Test
	public void onlyTheAdoptedPadDrivesTheWormAndTheStickNeedsToLeaveItsDeadzone() {
		Controller ouya = mock(Controller.class), other = mock(Controller.class);
		when(ouya.getName()).thenReturn("OUYA Game Controller");
		when(other.getName()).thenReturn("xbox 360 pad");
		ControllerHandler.CListener listener = new ControllerHandler.CListener();
		// Button 100 adopts the pad named as the OUYA controller and picks OuyaMap. Other pads'
		// buttons are ignored until a disconnect frees the slot, which also clears ACCELERATE.
		listener.buttonDown(ouya, 100);
		assertSame(ouya, ControllerHandler.controller);
		assertTrue(ControllerHandler.map instanceof OuyaMap);
		listener.buttonDown(other, 96);
		assertFalse(ControllerHandler.ACCELERATE);
		listener.buttonDown(ouya, 96);
		assertTrue(ControllerHandler.ACCELERATE);
		listener.disconnected(ouya);
		assertFalse(ControllerHandler.ACCELERATE);
		listener.buttonDown(other, 96);
		assertSame(other, ControllerHandler.controller);
		listener.disconnected(other);
		listener.buttonDown(ouya, 100);

		// 0.2 on both axes stays inside the deadzone. At (0.2, -0.5), dir becomes the stick's
		// angle, the arctangent of 0.5 over 0.2, about 68 degrees.
		when(ouya.getAxis(0)).thenReturn(0.2f);
		when(ouya.getAxis(1)).thenReturn(0.2f);
		ControllerHandler.handle();
		assertFalse(ControllerHandler.CHANGE_DIR);
		when(ouya.getAxis(1)).thenReturn(-0.5f);
		ControllerHandler.handle();
		assertTrue(ControllerHandler.CHANGE_DIR);
		assertEquals(68, ControllerHandler.dir, 1);
		// The short way from 10 to 350 goes down through 0, so the result is -1, and the reverse
		// gives +1.
		assertEquals(-1, new Game().player.getShortestRot(10, 350));
		assertEquals(1, new Game().player.getShortestRot(350, 10));
	}
}
