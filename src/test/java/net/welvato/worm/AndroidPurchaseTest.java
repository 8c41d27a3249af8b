/*
 * Each test sets the store's reachable and paying flags and starts the game on Android through
 * Play. It then drives the menus or calls menu actions directly, and checks Game's purchase flags,
 * MainMenu.buyError and the drawn text. A paying store completes purchases, a store that isn't
 * paying fails them with buyError at 1, and an unreachable store fails the product list.
 */
package net.welvato.worm;

import static net.welvato.worm.Play.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.badlogic.gdx.Input.Keys;

import java.security.GeneralSecurityException;

import net.welvato.worm.menu.Donate;
import net.welvato.worm.menu.MainMenu;
import net.welvato.worm.menu.PurchaseOffer;
import net.welvato.worm.menu.SettingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.ouya.console.api.OuyaFacade;

/**
 * Launch started with AndroidPlatformCode on a plain activity, the store stand-in behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPurchaseTest {

	OuyaFacade store = OuyaFacade.getInstance();

	@Before
	public void launchOnAndroid() {
		// Set before start, because creating Launch on Android already asks for receipts, as the
		// first test shows.
		store.reachable = true;
		store.paying = false;
		start(new AndroidPlatformCode(Robolectric.buildActivity(Activity.class).setup().get()));
	}

	@Test
	public void receiptsAtStartLeaveTheGameAnsweredUnpaidAndInDemoMode() {
		assertTrue(Game.gotServerResponse);
		assertFalse(Game.gamePurchased);
		press(Keys.SPACE);
		assertEquals("Purchase", ((MainMenu) screen()).options[1]);
		assertTrue(drawn("Game runs in demo mode!"));
	}

	@Test
	public void purchaseTheOfferAndDonateReachTheStoreAndStayUnpaid() {
		// SPACE leaves the start screen, DOWN selects Purchase and SPACE buys. Each failed attempt
		// sets buyError to 1, so it is zeroed before the next attempt.
		press(Keys.SPACE, Keys.DOWN, Keys.SPACE);
		assertEquals(1, MainMenu.buyError, 0);
		MainMenu.buyError = 0;
		new PurchaseOffer(new Game()).action(0);
		assertEquals(1, MainMenu.buyError, 0);
		MainMenu.buyError = 0;
		new Donate().action(0);
		assertEquals(1, MainMenu.buyError, 0);
		assertFalse(Game.gamePurchased);
		assertFalse(Game.progress.hasDonated);
	}

	@Test
	public void aFailedProductListShowsCantConnect() {
		store.reachable = false;
		store.paying = true;
		press(Keys.SPACE, Keys.DOWN, Keys.SPACE);
		assertEquals(1, MainMenu.buyError, 0);
		assertFalse(Game.gamePurchased);
		// One frame lets the menu draw the error, and a nonzero alpha shows the text is visible.
		frames(1);
		assertTrue(drawn("Can't connect to OUYA servers!"));
		assertTrue(Text.font24.getColor().a > 0);
	}

	@Test
	public void paidPurchasesBuyTheGameAndADonationUnlocksTheGoldenWorm() {
		store.paying = true;
		press(Keys.SPACE, Keys.DOWN, Keys.SPACE);
		assertTrue(Game.gamePurchased);
		assertEquals("Donate", ((MainMenu) screen()).options[1]);
		// After a purchase, option 1 is Donate. The second SPACE donates from the Donate screen,
		// and setting 3 can then switch the golden worm on.
		press(Keys.SPACE, Keys.SPACE);
		assertTrue(screen() instanceof Donate);
		assertTrue(GameProgress.getInstance().hasDonated);
		new SettingScreen().action(3);
		assertTrue(Game.progress.golden);
	}

	@Test
	public void aReceiptForTheFullGameIsRefusedWithoutAKey() {
		store.paying = true;
		// A purchase is made first so that a receipt exists, then the flags are cleared so that
		// only reading the receipt could set them again.
		Launch.platform.requestPurchase("hellworm");
		Game.gamePurchased = Game.gotServerResponse = false;
		try {
			Launch.platform.requestReceipt();
			fail("a receipt no key can verify was read");
		} catch(RuntimeException refused) {
			assertTrue(refused.getCause() instanceof GeneralSecurityException);
		}
		assertFalse(Game.gamePurchased);
		assertFalse(Game.gotServerResponse);
	}
}
