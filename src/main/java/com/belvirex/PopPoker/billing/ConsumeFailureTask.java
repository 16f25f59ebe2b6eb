package com.belvirex.PopPoker.billing;

/**
 * Billing did not connect, so the token was not consumed and is released; the listener's
 * onPurchaseConsumed offers a retry for the pending consumable.
 */
class ConsumeFailureTask implements Runnable {
   final PurchaseManager manager;
   final String purchaseToken;

   ConsumeFailureTask(PurchaseManager manager, String purchaseToken) {
      this.manager = manager;
      this.purchaseToken = purchaseToken;
   }

   @Override
   public void run() {
      this.manager.consumeFailed(this.purchaseToken);
      this.manager.listener.onPurchaseConsumed(this.purchaseToken);
   }
}
