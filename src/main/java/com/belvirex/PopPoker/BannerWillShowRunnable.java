/*
 * Sends the same will-show notification, queued by showBannerAt when an already loaded banner is
 * shown again.
 */
package com.belvirex.PopPoker;

class BannerWillShowRunnable implements Runnable {
    final AdsManager owner;

    BannerWillShowRunnable(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LDJniHelper.postWillShowBannerAdNotification();
    }
}
