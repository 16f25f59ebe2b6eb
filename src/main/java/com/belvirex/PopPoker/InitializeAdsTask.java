package com.belvirex.PopPoker;

/**
 * Starts the ads SDK once; later runs do nothing.
 */
final class InitializeAdsTask implements Runnable {
    @Override
    public void run() {
        AdsManager.initAds();
    }
}
