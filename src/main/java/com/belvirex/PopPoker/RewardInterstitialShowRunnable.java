/*
 * Calls showRewardInterstitial on the AdsManager singleton when run; the result is dropped.
 */
package com.belvirex.PopPoker;

final class RewardInterstitialShowRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().showRewardInterstitial();
    }
}
