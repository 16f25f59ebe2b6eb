/*
 * Carries the loaded SKUs and prices unchanged to native code; onPricesLoaded posts it to the GL
 * thread. Entry i of prices belongs to entry i of skus.
 */
package com.belvirex.PopPoker.billing;

import com.belvirex.PopPoker.LDJniHelper;

/**
 * Hands the loaded prices to native code as parallel arrays.
 */
class LocalizedPriceTask implements Runnable {
   final PurchaseHandler owner;
   final String[] skus;
   final String[] prices;

   LocalizedPriceTask(PurchaseHandler owner, String[] skus, String[] prices) {
      this.owner = owner;
      this.skus = skus;
      this.prices = prices;
   }

   @Override
   public void run() {
      LDJniHelper.didUpdateAllLocalizedPrice(this.skus, this.prices);
   }
}
