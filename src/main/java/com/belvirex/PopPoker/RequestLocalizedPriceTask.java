package com.belvirex.PopPoker;

import com.belvirex.PopPoker.billing.PurchaseHandler;

/**
 * Asks the store for the prices of the given products; the names are not used.
 */
final class RequestLocalizedPriceTask implements Runnable {
    final String[] productIdentifiers;
    final String[] productNames;

    RequestLocalizedPriceTask(String[] productIdentifiers, String[] productNames) {
        this.productIdentifiers = productIdentifiers;
        this.productNames = productNames;
    }

    @Override
    public void run() {
        PurchaseHandler.getInstance().requestLocalizedPrice(productIdentifiers);
    }
}
