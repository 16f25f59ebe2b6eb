/*
 * Sends only the dismiss notification, used when the video closes before any reward was recorded.
 */
package com.belvirex.PopPoker;

class VideoAdsDismissedRunnable implements Runnable {
    final AdsManager owner;

    VideoAdsDismissedRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.videoAdsDidDismiss(AdsManager.videoAdType);
    }
}
