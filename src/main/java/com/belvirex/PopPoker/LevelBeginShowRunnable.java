/*
 * Calls showLevelBeginInterstitial on the AdsManager singleton when run; the result is dropped.
 */
package com.belvirex.PopPoker;

final class LevelBeginShowRunnable implements Runnable {
    @Override
    public void run() {
        AdsManager.getInstance().showLevelBeginInterstitial();
    }
}
