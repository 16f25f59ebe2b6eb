package com.belvirex.PopPoker;

/**
 * Hides the banner and tells native code it will be dismissed.
 */
final class DismissBannerAdTask implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().hideBanner();
    }
}
