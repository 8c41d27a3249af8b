/*
 * Connects the game to the OUYA store. The constructor initialises the store on the activity and
 * builds the receipt key; receipts then go to ReceiptFetcher. A purchase takes two steps:
 * requestPurchase remembers the SKU and asks for its product list, and gotProducts buys the
 * matching product. A success lands in bought, which sets Game's flags and saves progress, while a
 * failure only raises MainMenu.buyError.
 */
package net.welvato.worm;

import android.app.Activity;
import android.os.Bundle;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;

import net.welvato.worm.menu.MainMenu;

import tv.ouya.console.api.CancelIgnoringOuyaResponseListener;
import tv.ouya.console.api.OuyaFacade;
import tv.ouya.console.api.Product;

/**
 * Asks the store for receipts and purchases. A purchase first fetches the product asked for, then
 * buys it once ProductFetcher hands the list back.
 */
public class PurchaseHandler {

	/**
	 * Made from Launch.byteKey; null while that key is missing, so no receipt can be verified.
	 */
	public static PublicKey mPublicKey;

	OuyaFacade store = OuyaFacade.getInstance();

	String requested;

	public PurchaseHandler(Activity activity) {
		store.init(activity);
		try {
			// A key that fails to parse leaves mPublicKey unchanged and only prints the reason, so
			// the constructor never throws for it.
			mPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Launch.byteKey));
		} catch (Exception e) {
			System.out.println("No public key: " + e.getMessage());
		}
	}

	public void requestReceipt() {
		store.requestReceipts(new ReceiptFetcher());
	}

	public void requestPurchase(String sku) {
		// Kept in a field because the product list answers later, so a second request made before
		// that answer changes which product gets bought.
		requested = sku;
		store.requestProductList(Collections.singletonList(sku), new ProductFetcher(this));
	}

	public void gotProducts(ArrayList<Product> products) {
		for(Product p : products) {
			// Every product with this identifier is bought, and nothing happens if none matches.
			if(p.getIdentifier().equals(requested)) {
				store.requestPurchase(p, new CancelIgnoringOuyaResponseListener<String>() {
					@Override
					public void onSuccess(String identifier) {
						bought(identifier);
					}

					@Override
					public void onFailure(int errorCode, String errorMessage, Bundle errorBundle) {
						System.out.println("Error purchasing: " + errorMessage);
						// Set to 1, which the menu then shows as a purchase error.
						MainMenu.buyError = 1f;
					}
				});
			}
		}
	}

	/**
	 * The full game, at either price, counts as purchased; a donation unlocks the golden worm.
	 */
	void bought(String identifier) {
		System.out.println("You have purchased: " + identifier);
		if(identifier.equals("hellworm") || identifier.equals("hellworm_cheap")) {
			Game.gamePurchased = true;
			Game.gotServerResponse = true;
		} else if(identifier.startsWith("donate")) {
			Game.progress.hasDonated = true;
		}
		// Runs for any identifier, including one that matched neither branch.
		Game.progress.save();
	}
}
