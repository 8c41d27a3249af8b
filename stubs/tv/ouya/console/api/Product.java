// Stand-in for the OUYA store library, which no registry serves: a product the store sells.
package tv.ouya.console.api;

public class Product {

	private final String identifier;
	private final String name;
	private final int priceInCents;

	public Product(String identifier, String name, int priceInCents) {
		this.identifier = identifier;
		this.name = name;
		this.priceInCents = priceInCents;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}

	public int getPriceInCents() {
		return priceInCents;
	}
}
