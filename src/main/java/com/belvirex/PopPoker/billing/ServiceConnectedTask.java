package com.belvirex.PopPoker.billing;

/**
 * Runs once the first connection is up and tells the listener billing is ready.
 */
class ServiceConnectedTask implements Runnable {
   final PurchaseManager manager;

   ServiceConnectedTask(PurchaseManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.listener.onServiceReady();
   }
}
