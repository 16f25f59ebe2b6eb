package com.belvirex.PopPoker;

import com.belvirex.PopPoker.billing.PurchaseHandler;

/**
 * Sets up the billing connection.
 */
final class InitIAPTask implements Runnable {
    @Override
    public void run() {
        PurchaseHandler.getInstance().init();
    }
}
