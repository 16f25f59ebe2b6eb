/*
 * Sends only the dismiss notification, used when the ad closes before any reward has been
 * recorded.
 */
package com.belvirex.PopPoker;

class RewardInterstitialDismissRunnable implements Runnable {
    final InterstitialFullScreenCallback owner;

    RewardInterstitialDismissRunnable(InterstitialFullScreenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.rewardInterstitialAdsDidDismiss();
    }
}
