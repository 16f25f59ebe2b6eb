// Stand-in for the Google Mobile Ads SDK, which this build does not ship: only what the game calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus status);
}
