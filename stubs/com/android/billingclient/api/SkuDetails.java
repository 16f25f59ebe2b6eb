// Stand-in for the Google Play Billing library, which this build does not ship: only what the game
// calls, under the short names its build used where the first commit calls them so.
// A product's details, read from the JSON that Play sends.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	private final JSONObject json;

	public SkuDetails(String jsonSkuDetails) throws JSONException {
		this.json = new JSONObject(jsonSkuDetails);
	}

	/** The formatted price. */
	public String b() {
		return json.optString("price");
	}

	/** The product id. */
	public String c() {
		return json.optString("productId");
	}

	public String getType() {
		return json.optString("type");
	}
}
