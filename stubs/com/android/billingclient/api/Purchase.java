// Stand-in for the Google Play Billing library, which this build does not ship: only what the game
// calls, under the short names its build used where the first commit calls them so.
// A purchase as Play signs it: the original JSON and its signature.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String originalJson;
	private final String signature;
	private final JSONObject json;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;
		this.json = new JSONObject(jsonPurchaseInfo);
	}

	/** The order id. */
	public String a() {
		return json.optString("orderId");
	}

	/** The original JSON. */
	public String b() {
		return originalJson;
	}

	/** The purchase token. */
	public String c() {
		return json.optString("token", json.optString("purchaseToken"));
	}

	/** The signature. */
	public String d() {
		return signature;
	}

	/** The product id. */
	public String e() {
		return json.optString("productId");
	}

	public static class PurchasesResult {
		private final BillingResult billingResult;
		private final List<Purchase> purchaseList;

		PurchasesResult(BillingResult billingResult, List<Purchase> purchaseList) {
			this.billingResult = billingResult;
			this.purchaseList = purchaseList;
		}

		/** The billing result. */
		public BillingResult a() {
			return billingResult;
		}

		/** The purchases. */
		public List<Purchase> b() {
			return purchaseList;
		}

		/** The response code. */
		public int c() {
			return billingResult.a();
		}
	}
}
