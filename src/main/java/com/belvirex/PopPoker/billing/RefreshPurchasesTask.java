package com.belvirex.PopPoker.billing;

/**
 * Reads the owned in-app purchases and passes them through as an update.
 */
class RefreshPurchasesTask implements Runnable {
   final PurchaseManager manager;

   RefreshPurchasesTask(PurchaseManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.handleQueryResult(this.manager.billingClient.queryPurchases("inapp"));
   }
}
