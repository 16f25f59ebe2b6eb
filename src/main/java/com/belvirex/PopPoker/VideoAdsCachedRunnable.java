/*
 * Tells LDJniHelper a rewarded video is cached, tagged with videoAdType; queued from
 * onRewardedVideoAdLoaded.
 */
package com.belvirex.PopPoker;

class VideoAdsCachedRunnable implements Runnable {
    final AdsManager owner;

    VideoAdsCachedRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.videoAdsDidCache(AdsManager.videoAdType);
    }
}
