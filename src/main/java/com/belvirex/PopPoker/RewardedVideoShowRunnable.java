/*
 * Calls showRewardedVideo on the AdsManager singleton when run; the result is dropped.
 */
package com.belvirex.PopPoker;

final class RewardedVideoShowRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().showRewardedVideo();
    }
}
