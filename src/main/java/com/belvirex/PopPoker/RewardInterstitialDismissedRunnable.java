/*
 * Sends completed and then dismissed, in that order, when the ad closes after its reward was
 * already earned.
 */
package com.belvirex.PopPoker;

class RewardInterstitialDismissedRunnable implements Runnable {
    final InterstitialFullScreenCallback owner;

    RewardInterstitialDismissedRunnable(InterstitialFullScreenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.rewardInterstitialAdsCompleted();
        LDJniHelper.rewardInterstitialAdsDidDismiss();
    }
}
