package com.belvirex.PopPoker.billing;

/**
 * Billing did not connect, so no details load; the listener reports it as a billing error.
 */
class QuerySkuFailedTask implements Runnable {
   final PurchaseManager manager;

   QuerySkuFailedTask(PurchaseManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.listener.onServiceDisconnected();
   }
}
