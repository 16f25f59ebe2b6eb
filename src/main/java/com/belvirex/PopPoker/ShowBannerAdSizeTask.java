package com.belvirex.PopPoker;

/**
 * Shows the banner at the two values given, as x and y.
 */
final class ShowBannerAdSizeTask implements Runnable {
    final float width;
    final float height;

    ShowBannerAdSizeTask(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        AdsManager.getInstance().showBannerAt(width, height);
    }
}
