// Stand-in for the Google Mobile Ads SDK, which this build does not ship: only what the game calls.
// Every load fills; a show opens, then closes. Callbacks come through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isLoading() {
		return loading;
	}

	public void loadAd(AdRequest request) {
		loading = true;
		handler.post(() -> {
			loading = false;
			loaded = true;
			if (adListener != null) adListener.onAdLoaded();
		});
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		if (adListener == null) return;
		handler.post(adListener::onAdOpened);
		handler.post(adListener::onAdClosed);
	}
}
