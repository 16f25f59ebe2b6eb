/*
 * Calls showInterstitial on the AdsManager singleton when run; the boolean result is dropped.
 */
package com.belvirex.PopPoker;

final class InterstitialShowRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().showInterstitial();
    }
}
