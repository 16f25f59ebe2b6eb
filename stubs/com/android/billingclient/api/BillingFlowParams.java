// Stand-in for the Google Play Billing library, which this build does not ship: only what the game
// calls, under the short names its build used where the first commit calls them so.
package com.android.billingclient.api;

public class BillingFlowParams {
	private SkuDetails skuDetails;

	public static Builder newBuilder() {
		return new Builder();
	}

	public SkuDetails getSkuDetails() {
		return skuDetails;
	}

	public static class Builder {
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder setSkuDetails(SkuDetails skuDetails) {
			params.skuDetails = skuDetails;
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}
}
