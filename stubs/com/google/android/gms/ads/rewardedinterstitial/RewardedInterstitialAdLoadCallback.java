// Stand-in for the Google Mobile Ads SDK, which this build does not ship: only what the game calls.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
	public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
	}

	public void onRewardedInterstitialAdFailedToLoad(LoadAdError error) {
	}
}
