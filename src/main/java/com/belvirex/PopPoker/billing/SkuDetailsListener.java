/*
 * Turns a product details response into two parallel arrays for the owner's onPricesLoaded, then
 * runs the optional callback. An unsuccessful or empty response, or any exception on the way, goes
 * to onBillingError instead.
 */
package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {
   final Runnable callback;
   final PurchaseHandler owner;

   SkuDetailsListener(PurchaseHandler owner, Runnable callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> list) {
      try {
         if(responseCode.a() == 0 && list != null && list.size() > 0) {
            ArrayList skus = new ArrayList();
            ArrayList prices = new ArrayList();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
               SkuDetails details = (SkuDetails)iterator.next();
               String sku = details.c();
               String priceString = details.b();
               // An entry missing either value is left out of both lists together, so
               // skuStrings[i] and priceStrings[i] describe the same product; three details with
               // one null price give two arrays of length two.
               if(sku != null && priceString != null) {
                  skus.add(sku);
                  prices.add(priceString);
               }
            }

            String[] skuStrings = new String[skus.size()];
            String[] priceStrings = new String[prices.size()];
            skus.toArray(skuStrings);
            prices.toArray(priceStrings);
            this.owner.onPricesLoaded(skuStrings, priceStrings);
         } else {
            this.owner.onBillingError();
         }

         // The callback also runs after an error response, but not when an exception skips past
         // it.
         if(this.callback != null) {
            this.callback.run();
         }
      } catch (Exception e) {
         this.owner.onBillingError();
      }

   }
}
