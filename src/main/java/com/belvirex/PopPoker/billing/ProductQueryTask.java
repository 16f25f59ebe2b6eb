/*
 * Copies an array of product ids into a list and asks the owner to load their details as in-app
 * products, with no completion callback.
 */
package com.belvirex.PopPoker.billing;

import java.util.ArrayList;

class ProductQueryTask implements Runnable {
   final PurchaseHandler owner;
   final String[] skus;

   ProductQueryTask(PurchaseHandler owner, String[] skus) {
      this.owner = owner;
      this.skus = skus;
   }

   @Override
   public void run() {
      ArrayList products = new ArrayList();

      for(int i = 0; i < this.skus.length; ++i) {
         String id = this.skus[i];
         products.add(id);
      }

      this.owner.loadSkuDetails("inapp", products, (Runnable)null);
   }
}
