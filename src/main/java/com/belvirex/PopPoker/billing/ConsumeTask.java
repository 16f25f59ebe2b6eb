/*
 * Runs one consume call. run builds ConsumeParams from the stored token and calls consumeAsync.
 * The result goes to the stored ConsumeResponseListener, which releases the token when the result
 * is non-zero.
 */
package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.ConsumeParams;

/**
 * Consumes one purchase token once billing is ready.
 */
class ConsumeTask implements Runnable {
   final PurchaseManager manager;
   final String purchaseToken;
   final ConsumeResponseListener listener;

   ConsumeTask(PurchaseManager manager, String purchaseToken, ConsumeResponseListener listener) {
      this.manager = manager;
      this.purchaseToken = purchaseToken;
      this.listener = listener;
   }

   @Override
   public void run() {
      this.manager.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(this.purchaseToken).build(), this.listener);
   }
}
