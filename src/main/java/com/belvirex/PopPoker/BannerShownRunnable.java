/*
 * Sends LDJniHelper the will-show banner notification; AdsManager.onAdLoaded queues it when a
 * banner that is wanted loads.
 */
package com.belvirex.PopPoker;

class BannerShownRunnable implements Runnable {
    final AdsManager owner;

    BannerShownRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.postWillShowBannerAdNotification();
    }
}
