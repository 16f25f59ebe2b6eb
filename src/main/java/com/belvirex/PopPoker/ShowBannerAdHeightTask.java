package com.belvirex.PopPoker;

/**
 * Shows the banner with its top at the given y.
 */
final class ShowBannerAdHeightTask implements Runnable {
    final float height;

    ShowBannerAdHeightTask(float height) {
        this.height = height;
    }

    @Override
    public void run() {
        AdsManager.getInstance().showBanner(height);
    }
}
