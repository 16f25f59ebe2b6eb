// Stand-in for the Google Mobile Ads SDK, which this build does not ship: only what the game calls.
// The one rewarded video: every load fills; a show opens, starts, completes, rewards, then closes.
// Callbacks come through the main looper.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		handler.post(() -> {
			loaded = true;
			listener.onRewardedVideoAdLoaded();
		});
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		handler.post(listener::onRewardedVideoAdOpened);
		handler.post(listener::onRewardedVideoStarted);
		handler.post(listener::onRewardedVideoCompleted);
		handler.post(() -> listener.onRewarded(new RewardItem() {
		}));
		handler.post(listener::onRewardedVideoAdClosed);
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}
}
