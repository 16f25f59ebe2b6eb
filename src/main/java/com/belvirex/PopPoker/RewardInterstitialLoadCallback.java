/*
 * Receives the result of the load started by AdsManager.loadRewardInterstitial. A failure clears
 * the loading and loaded flags, so the next load call can proceed. A success stores the ad on the
 * owner, marks it loaded and queues the cached notification. It then attaches the full-screen
 * callback through the AdsManager singleton.
 */
package com.belvirex.PopPoker;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

class RewardInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    final AdsManager owner;

    RewardInterstitialLoadCallback(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedInterstitialAdFailedToLoad(LoadAdError error) {
        this.owner.rewardInterstitialLoading = false;
        this.owner.rewardInterstitialLoaded = false;
    }

    @Override
    public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
        this.owner.rewardInterstitialAd = ad;
        this.owner.rewardInterstitialLoading = false;
        this.owner.rewardInterstitialLoaded = true;
        PopPoker.getInstance().runOnGLThread(new RewardInterstitialCachedRunnable(this));
        AdsManager.getInstance().attachRewardInterstitialCallback();
    }
}
