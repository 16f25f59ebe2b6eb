package com.belvirex.PopPoker.billing;

/**
 * Billing did not connect, so no billing flow starts; the connection's code fails the purchase.
 */
class QueryPurchaseFailedTask implements Runnable {
   final PurchaseManager manager;
   final String productType;

   QueryPurchaseFailedTask(PurchaseManager manager, String productType) {
      this.manager = manager;
      this.productType = productType;
   }

   @Override
   public void run() {
      this.manager.listener.onPurchaseResult(this.manager.lastResponseCode, null, false);
   }
}
