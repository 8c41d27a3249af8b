package net.welvato.worm;

/**
 * Purchase hooks each platform supplies. Launch requests a receipt once at start-up.
 */
public interface PlatformCode {

	/*
	 * Requests an in-app purchase.
	 * */
	public void requestPurchase(String sku);
	
	/*
	 * Requests the purchase receipt.
	 * */
	public void requestReceipt();
	
}
