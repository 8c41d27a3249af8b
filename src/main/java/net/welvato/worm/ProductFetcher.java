/*
 * Listener for the console store's product request: on success it logs each product's name and
 * price in cents, then passes the list to PurchaseHandler.gotProducts; on failure it logs the
 * error and sets MainMenu.buyError to 1.
 */
package net.welvato.worm;

import android.os.Bundle;

import java.util.ArrayList;

import net.welvato.worm.menu.MainMenu;

import tv.ouya.console.api.CancelIgnoringOuyaResponseListener;
import tv.ouya.console.api.Product;

public class ProductFetcher extends CancelIgnoringOuyaResponseListener<ArrayList<Product>>{

	PurchaseHandler handle;
	
	public ProductFetcher(PurchaseHandler h) {
		handle = h;
	}
	
	@Override
	public void onFailure(int errorCode, String errorMessage, Bundle errorBundle) {
		System.out.println("Error fetching products: " + errorMessage);
		
		MainMenu.buyError = 1f;
	}

	@Override
	public void onSuccess(ArrayList<Product> result) {
		System.out.println("PRODUCTS FETCHED (" + result.size() + ").");
		
		for(Product p : result) {
			System.out.println("Product \"" + p.getName() + "\" costs " + p.getPriceInCents());
		}
		
		handle.gotProducts(result);
	}

}
