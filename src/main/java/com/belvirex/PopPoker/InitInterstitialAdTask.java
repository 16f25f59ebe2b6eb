package com.belvirex.PopPoker;

/**
 * Starts loading the standard interstitial.
 */
final class InitInterstitialAdTask implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().preloadInterstitial();
    }
}
