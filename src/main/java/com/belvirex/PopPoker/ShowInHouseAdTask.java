package com.belvirex.PopPoker;

/**
 * Calls PopPoker.showInHouseAd on the activity instance when run.
 */
final class ShowInHouseAdTask implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().showInHouseAd();
    }
}
