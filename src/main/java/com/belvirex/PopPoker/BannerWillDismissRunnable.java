/*
 * Sends LDJniHelper the will-dismiss banner notification; AdsManager.hideBanner queues it on every
 * hide.
 */
package com.belvirex.PopPoker;

class BannerWillDismissRunnable implements Runnable {
    final AdsManager owner;

    BannerWillDismissRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.postWillDismissBannerAdNotification();
    }
}
