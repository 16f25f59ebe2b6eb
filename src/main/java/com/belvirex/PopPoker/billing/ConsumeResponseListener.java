package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Hands the consume result on to the manager's listener; a failed one releases the token first.
 */
class ConsumeResponseListener implements com.android.billingclient.api.ConsumeResponseListener {
   final PurchaseManager manager;

   ConsumeResponseListener(PurchaseManager manager) {
      this.manager = manager;
   }

   @Override
   public void onConsumeResponse(BillingResult result, String purchaseToken) {
      if(result.a() != 0) {
         this.manager.consumeFailed(purchaseToken);
      }

      this.manager.listener.onConsumeResponse(purchaseToken, result);
   }
}
