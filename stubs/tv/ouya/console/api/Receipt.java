// Stand-in for the OUYA store library, which no registry serves: a verified record of a purchase.
package tv.ouya.console.api;

public class Receipt {

	private final String identifier;

	public Receipt(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}
}
