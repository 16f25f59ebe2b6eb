package com.belvirex.PopPoker;

import com.belvirex.PopPoker.billing.PurchaseHandler;

/**
 * Reports the owned purchases to native code, or shows the restore alert.
 */
final class RestorePurchasedTask implements Runnable {
    @Override
    public void run() {
        PurchaseHandler.getInstance().restorePurchased();
    }
}
