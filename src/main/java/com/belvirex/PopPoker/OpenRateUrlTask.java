/*
 * Calls PopPoker.openRateApp on the activity instance when run.
 */
package com.belvirex.PopPoker;

final class OpenRateUrlTask implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().openRateApp();
    }
}
