package com.belvirex.PopPoker.billing;

import com.belvirex.PopPoker.LDJniHelper;

/**
 * Tells native code that the prices could not be loaded.
 */
class LocalizedPriceFailedTask implements Runnable {
   final PurchaseHandler owner;

   LocalizedPriceFailedTask(PurchaseHandler owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      LDJniHelper.updateAllLocalizedPriceFailed("");
   }
}
