/*
 * Tells LDJniHelper a rewarded interstitial is cached; RewardInterstitialLoadCallback queues it
 * after a successful load.
 */
package com.belvirex.PopPoker;

class RewardInterstitialCachedRunnable implements Runnable {
    final RewardInterstitialLoadCallback owner;

    RewardInterstitialCachedRunnable(RewardInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.rewardInterstitialAdsDidCache();
    }
}
