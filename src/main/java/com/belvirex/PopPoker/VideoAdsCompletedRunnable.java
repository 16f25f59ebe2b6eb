/*
 * Sends only the completed notification, for a reward that arrives after the video already closed.
 */
package com.belvirex.PopPoker;

class VideoAdsCompletedRunnable implements Runnable {
    final AdsManager owner;

    VideoAdsCompletedRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.videoAdsCompleted(AdsManager.videoAdType);
    }
}
