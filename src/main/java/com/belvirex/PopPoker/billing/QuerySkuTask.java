/*
 * Acts as both the query and its own callback. run starts an async details query for the stored
 * list and type, with this object as the response listener. onSkuDetailsResponse then files each
 * returned SkuDetails in a manager map before forwarding the response to the caller's listener.
 */
package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

/**
 * Loads product details, keeps them by sku for later purchases (subscriptions apart), then hands
 * the response on.
 */
class QuerySkuTask implements Runnable, SkuDetailsResponseListener {
   final PurchaseManager manager;
   final List<String> skuList;
   final String productType;
   final SkuDetailsResponseListener listener;

   QuerySkuTask(PurchaseManager manager, List<String> skuList, String productType, SkuDetailsResponseListener listener) {
      this.manager = manager;
      this.skuList = skuList;
      this.productType = productType;
      this.listener = listener;
   }

   @Override
   public void run() {
      this.manager.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(this.skuList).setType(this.productType).build(), this);
   }

   @Override
   public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
      // The maps are filled only when a() returns 0 and the list is non-null. Entries stored by
      // earlier queries are left in place.
      if(result.a() == 0 && list != null) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            SkuDetails details = (SkuDetails)iterator.next();
            // Type "subs" goes to subscriptionDetailsMap and any other type to skuDetailsMap.
            // QueryPurchaseTask reads the same maps with the same test.
            if("subs".equals(this.productType)) {
               this.manager.subscriptionDetailsMap.put(details.c(), details);
            } else {
               this.manager.skuDetailsMap.put(details.c(), details);
            }
         }
      }

      // The response is forwarded even when it failed or the list is null, so the caller sees
      // every outcome. With no listener the response is only cached.
      if(this.listener != null) {
         this.listener.onSkuDetailsResponse(result, list);
      }

   }
}
