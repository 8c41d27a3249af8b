// Stand-in for the OUYA store library, which no registry serves: the store, with no server behind
// it. It answers as the store answers a player who has paid for nothing: a purchase is declined,
// so no purchase is on record and the receipts hold none. Only a test's own call sets paying, to
// have purchases go through, or clears reachable, to have every request fail. Purchases that go
// through are on record in the app's own preferences.
package tv.ouya.console.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OuyaFacade {

	private static final OuyaFacade instance = new OuyaFacade();

	public boolean reachable = true;
	public boolean paying = false;

	private Context context;

	public static OuyaFacade getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	private SharedPreferences record() {
		return context.getSharedPreferences("ouya-store", Context.MODE_PRIVATE);
	}

	private boolean unreachable(CancelIgnoringOuyaResponseListener<?> listener) {
		if (context == null || !reachable) {
			listener.onFailure(503, "Store can't be reached", null);
			return true;
		}
		return false;
	}

	public void requestReceipts(CancelIgnoringOuyaResponseListener<String> listener) {
		if (unreachable(listener)) {
			return;
		}
		JSONArray receipts = new JSONArray();
		try {
			for (String id : record().getAll().keySet()) {
				receipts.put(new JSONObject().put("identifier", id));
			}
			listener.onSuccess(new JSONObject().put("receipts", receipts).toString());
		} catch (JSONException e) {
			listener.onFailure(500, e.getMessage(), null);
		}
	}

	public void requestProductList(List<String> identifiers,
			CancelIgnoringOuyaResponseListener<ArrayList<Product>> listener) {
		if (unreachable(listener)) {
			return;
		}
		// No price list is known here, so each product is named by its identifier, at no price.
		ArrayList<Product> products = new ArrayList<Product>();
		for (String id : identifiers) {
			products.add(new Product(id, id, 0));
		}
		listener.onSuccess(products);
	}

	public void requestPurchase(Product product, CancelIgnoringOuyaResponseListener<String> listener) {
		if (unreachable(listener)) {
			return;
		}
		if (!paying) {
			listener.onFailure(402, "Purchase of " + product.getIdentifier() + " was not paid", null);
			return;
		}
		record().edit().putBoolean(product.getIdentifier(), true).apply();
		listener.onSuccess(product.getIdentifier());
	}
}
