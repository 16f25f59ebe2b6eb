package com.belvirex.PopPoker;

import com.belvirex.PopPoker.billing.PurchaseHandler;

/**
 * Starts the purchase of one product. Whether it is consumable is asked of native code later, so
 * the flag given here is not used.
 */
final class PurchaseProductTask implements Runnable {
    final String productName;
    final boolean consumable;

    PurchaseProductTask(String productName, boolean consumable) {
        this.productName = productName;
        this.consumable = consumable;
    }

    @Override
    public void run() {
        PurchaseHandler.getInstance().purchase(productName);
    }
}
