/*
 * Starts a rewarded video load through the AdsManager singleton; the boolean result is dropped.
 */
package com.belvirex.PopPoker;

final class RewardedVideoLoadRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().loadRewardedVideo();
    }
}
