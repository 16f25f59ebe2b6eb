// Stand-in for the Google Play Billing library, which this build does not ship: only what the game
// calls, under the short names its build used where the first commit calls them so.
// The store behind it answers unpaid: it sells, pays and owns only what a test's own call put in
// products, payments and owned. A billing flow with no payment put in for its product is cancelled.
// Every answer comes through the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
	/** The products the store sells. */
	public static final List<SkuDetails> products = new ArrayList<SkuDetails>();
	/** The purchase a paid billing flow gives, by product, used up by that flow. */
	public static final Map<String, Purchase> payments = new HashMap<String, Purchase>();
	/** What the user owns: paid purchases until they are consumed. */
	public static final List<Purchase> owned = new ArrayList<Purchase>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static final class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/** Enables pending purchases. */
		public Builder b() {
			return this;
		}

		/** Builds the client. */
		public BillingClient a() {
			return new BillingClient(listener);
		}
	}

	/** The feature check: every feature is supported. */
	public BillingResult a(String feature) {
		return new BillingResult(0);
	}

	public void startConnection(BillingClientStateListener stateListener) {
		handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(0)));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
		List<SkuDetails> found = new ArrayList<SkuDetails>();
		for (SkuDetails details : products) {
			if (params.getSkusList().contains(details.c()) && params.getSkuType().equals(details.getType())) {
				found.add(details);
			}
		}
		handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(0), found));
	}

	/** 7 when the product is owned already; otherwise the flow starts and its end reaches the listener. */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		String sku = params.getSkuDetails().c();
		for (Purchase purchase : owned) {
			if (sku.equals(purchase.e())) {
				return new BillingResult(7);
			}
		}
		Purchase paid = payments.remove(sku);
		if (paid == null) {
			handler.post(() -> listener.onPurchasesUpdated(new BillingResult(1), null));
		} else {
			owned.add(paid);
			handler.post(() -> listener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(paid)));
		}
		return new BillingResult(0);
	}

	/** 8 (not owned) for a token the user does not own. */
	public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
		String token = params.getPurchaseToken();
		int code = 8;
		for (Purchase purchase : owned) {
			if (token.equals(purchase.c())) {
				owned.remove(purchase);
				code = 0;
				break;
			}
		}
		BillingResult result = new BillingResult(code);
		handler.post(() -> responseListener.onConsumeResponse(result, token));
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		return new Purchase.PurchasesResult(new BillingResult(0), new ArrayList<Purchase>(owned));
	}
}
