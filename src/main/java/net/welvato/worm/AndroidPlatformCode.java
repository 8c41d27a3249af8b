/*
 * Implements PlatformCode for Android by passing purchase and receipt requests to one
 * PurchaseHandler built from the main activity.
 */
package net.welvato.worm;

import android.app.Activity;

public class AndroidPlatformCode implements PlatformCode
{
	PurchaseHandler purchase;
	
	public AndroidPlatformCode(Activity mainActivity)
	{
		purchase = new PurchaseHandler(mainActivity);
	}

	@Override
	public void requestPurchase(String sku)
	{
		purchase.requestPurchase(sku);		
	}

	@Override
	public void requestReceipt()
	{
		purchase.requestReceipt();		
	}
}
