/*
 * Sends completed and then dismissed for the video type, used when the video closes after its
 * reward was recorded.
 */
package com.belvirex.PopPoker;

class RewardedVideoClosedRunnable implements Runnable {
    final AdsManager owner;

    RewardedVideoClosedRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.videoAdsCompleted(AdsManager.videoAdType);
        LDJniHelper.videoAdsDidDismiss(AdsManager.videoAdType);
    }
}
