package com.belvirex.PopPoker;

/**
 * Shows the banner at the given x and y.
 */
final class ShowBannerAdSizeTask implements Runnable {
    final float x;
    final float y;

    ShowBannerAdSizeTask(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        AdsManager.getInstance().showBannerAt(x, y);
    }
}
