/*
 * Sends only the completed notification, for a reward that arrives after the ad was already
 * dismissed.
 */
package com.belvirex.PopPoker;

class RewardInterstitialCompletedRunnable implements Runnable {
    final RewardInterstitialEarnedListener owner;

    RewardInterstitialCompletedRunnable(RewardInterstitialEarnedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.rewardInterstitialAdsCompleted();
    }
}
