/*
 * Calls showBannerBottom on the AdsManager singleton when run.
 */
package com.belvirex.PopPoker;

final class BannerShowBottomRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().showBannerBottom();
    }
}
