/*
 * Calls showBannerTop on the AdsManager singleton when run.
 */
package com.belvirex.PopPoker;

final class BannerShowTopRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().showBannerTop();
    }
}
