// Stand-in for the Google Mobile Ads SDK, which this build does not ship: only what the game calls.
// Every load fills; a show opens, rewards, then closes. Callbacks come through the main looper.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
		handler.post(() -> loadCallback.onRewardedInterstitialAdLoaded(new RewardedInterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
		handler.post(callback::onAdShowedFullScreenContent);
		handler.post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
		}));
		handler.post(callback::onAdDismissedFullScreenContent);
	}
}
