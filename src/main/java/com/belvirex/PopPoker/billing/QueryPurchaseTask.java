package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

/**
 * Launches the billing flow for one sku with the details kept for it. With none kept the item
 * counts as unavailable (4); a flow that cannot start fails with its own code, 7 for an item
 * already owned.
 */
class QueryPurchaseTask implements Runnable {
   final PurchaseManager manager;
   final String sku;
   final String productType;

   QueryPurchaseTask(PurchaseManager manager, String sku, String productType) {
      this.manager = manager;
      this.sku = sku;
      this.productType = productType;
   }

   @Override
   public void run() {
      SkuDetails details = "subs".equals(this.productType) ? this.manager.subscriptionDetailsMap.get(this.sku) : this.manager.skuDetailsMap.get(this.sku);
      if(details == null) {
         this.manager.listener.onPurchaseFailed(this.sku, 4);
         return;
      }

      BillingResult result = this.manager.billingClient.launchBillingFlow(this.manager.activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
      if(result.a() != 0) {
         this.manager.listener.onPurchaseFailed(this.sku, result.a());
      }

   }
}
