/*
 * A PlatformCode whose purchase and receipt requests do nothing.
 */
package net.welvato.worm;

public class NullPlatformCode implements PlatformCode {

	@Override
	public void requestPurchase(String sku) {
		
	}

	@Override
	public void requestReceipt() {
		
	}

}
