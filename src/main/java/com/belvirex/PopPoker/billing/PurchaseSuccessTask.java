/*
 * Reports a completed purchase to LDJniHelper with its product id and quantity; a null order id is
 * sent as an empty string, so didPurchaseProduct is never given a null order id.
 */
package com.belvirex.PopPoker.billing;

import com.belvirex.PopPoker.LDJniHelper;

class PurchaseSuccessTask implements Runnable {
   final String productId;
   final int quantity;
   final PurchaseHandler owner;
   final String orderId;

   PurchaseSuccessTask(PurchaseHandler owner, String orderId, String productId, int quantity) {
      this.owner = owner;
      this.orderId = orderId;
      this.productId = productId;
      this.quantity = quantity;
   }

   @Override
   public void run() {
      if(this.orderId == null) {
         LDJniHelper.didPurchaseProduct(this.productId, "", this.quantity);
      } else {
         LDJniHelper.didPurchaseProduct(this.productId, this.orderId, this.quantity);
      }

   }
}
