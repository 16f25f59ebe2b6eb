/*
 * Tells LDJniHelper the rewarded video is showing, tagged with videoAdType; queued from
 * onRewardedVideoAdOpened.
 */
package com.belvirex.PopPoker;

class VideoAdsShownRunnable implements Runnable {
    final AdsManager owner;

    VideoAdsShownRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.videoAdsDidShow(AdsManager.videoAdType);
    }
}
