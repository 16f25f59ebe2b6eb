/*
 * Tells LDJniHelper the rewarded interstitial is on screen; queued from
 * InterstitialFullScreenCallback when the ad shows.
 */
package com.belvirex.PopPoker;

class RewardInterstitialShownRunnable implements Runnable {
    final InterstitialFullScreenCallback owner;

    RewardInterstitialShownRunnable(InterstitialFullScreenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.rewardInterstitialAdsDidShow();
    }
}
