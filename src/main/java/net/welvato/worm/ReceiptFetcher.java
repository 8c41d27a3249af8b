/*
 * Listener for the receipt request: it decrypts the response with PurchaseHandler.mPublicKey and
 * sets Game.gamePurchased only when a receipt has one of two product identifiers, then saves
 * progress. On failure it only sets Game.cantGetReceipt.
 */
package net.welvato.worm;

import android.os.Bundle;

import java.util.List;

import org.json.JSONObject;

import tv.ouya.console.api.CancelIgnoringOuyaResponseListener;
import tv.ouya.console.api.OuyaEncryptionHelper;
import tv.ouya.console.api.Receipt;

public class ReceiptFetcher extends CancelIgnoringOuyaResponseListener<String>{

	@Override
	public void onFailure(int errorCode, String errorMessage, Bundle errorBundle) {
		System.out.println("Error getting receipts: " + errorMessage + " (" + errorCode + ")");
		Game.cantGetReceipt = true;
	}
	
	@Override
	public void onSuccess(String receiptResponse) {
		System.out.println("GOT SUCCESS MESSAGE: " + receiptResponse);
		
        //Encryption helper
        OuyaEncryptionHelper helper = new OuyaEncryptionHelper();
        List<Receipt> receipts = null;
		try {
			JSONObject json = new JSONObject(receiptResponse);
		    receipts = helper.decryptReceiptResponse(json, PurchaseHandler.mPublicKey);
		} catch (Exception e) {
        	// A parse or decrypt error is rethrown unchecked, before any purchase flag is changed.
        	throw new RuntimeException(e);
		}

        Game.gotServerResponse = true;
        // Cleared first so that a response with no matching receipt leaves the game marked not
        // purchased.
        Game.gamePurchased = false;
        
        System.out.println("RECEIPTS FETCHED! (" + receipts.size() + ")");
        
        for(Receipt r : receipts) {
        	System.out.println("You have purchased: " + r.getIdentifier());
        	
        	if(r.getIdentifier().equals("hellworm") || r.getIdentifier().equals("hellworm_cheap")) {
        		Game.gamePurchased = true;
        		Game.gotServerResponse = true;
        	}
        }
        
        // Saves once, after the loop, so the stored flag reflects every receipt.
        Game.progress.save();
        
	}


}
