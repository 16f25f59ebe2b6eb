// Stand-in for the Google Play Billing library, which this build does not ship: only what the game
// calls, under the short names its build used where the first commit calls them so.
package com.android.billingclient.api;

public final class BillingResult {
	private final int responseCode;

	BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	/** The response code. */
	public int a() {
		return responseCode;
	}
}
