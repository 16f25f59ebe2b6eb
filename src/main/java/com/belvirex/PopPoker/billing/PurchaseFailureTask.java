/*
 * Reports a failed purchase to LDJniHelper, sending an empty string in place of a null product id,
 * with an empty second argument and 0.
 */
package com.belvirex.PopPoker.billing;

import com.belvirex.PopPoker.LDJniHelper;

class PurchaseFailureTask implements Runnable {
   final PurchaseHandler owner;
   final String productId;

   PurchaseFailureTask(PurchaseHandler owner, String productId) {
      this.owner = owner;
      this.productId = productId;
   }

   @Override
   public void run() {
      if(this.productId == null) {
         LDJniHelper.purchaseProductFailed("", "", 0);
      } else {
         LDJniHelper.purchaseProductFailed(this.productId, "", 0);
      }

   }
}
