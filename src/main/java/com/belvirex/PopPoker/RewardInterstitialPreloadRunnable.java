/*
 * Calls loadRewardInterstitial on the AdsManager singleton when run.
 */
package com.belvirex.PopPoker;

final class RewardInterstitialPreloadRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().loadRewardInterstitial();
    }
}
