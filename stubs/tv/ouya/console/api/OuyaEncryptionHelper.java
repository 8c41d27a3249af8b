// Stand-in for the OUYA store library, which no registry serves: reads the receipts of a receipt
// answer. Each receipt is signed by the store; without the game's public key none can be verified,
// so an answer that holds a receipt is refused, and one that holds none reads as no purchase.
package tv.ouya.console.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OuyaEncryptionHelper {

	public List<Receipt> decryptReceiptResponse(JSONObject response, PublicKey key)
			throws GeneralSecurityException, JSONException {
		List<Receipt> receipts = new ArrayList<Receipt>();
		JSONArray list = response.getJSONArray("receipts");
		for (int i = 0; i < list.length(); i++) {
			JSONObject r = list.getJSONObject(i);
			if (key == null) {
				throw new GeneralSecurityException("No public key to verify receipts with");
			}
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(key);
			signature.update(r.getString("identifier").getBytes(StandardCharsets.UTF_8));
			if (!signature.verify(Base64.decode(r.optString("signature"), Base64.DEFAULT))) {
				throw new GeneralSecurityException("Receipt signature does not match");
			}
			receipts.add(new Receipt(r.getString("identifier")));
		}
		return receipts;
	}
}
