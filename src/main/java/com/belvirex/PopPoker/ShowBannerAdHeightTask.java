package com.belvirex.PopPoker;

/**
 * Shows the banner with its top at the given y.
 */
final class ShowBannerAdHeightTask implements Runnable {
    final float y;

    ShowBannerAdHeightTask(float y) {
        this.y = y;
    }

    @Override
    public void run() {
        AdsManager.getInstance().showBanner(y);
    }
}
