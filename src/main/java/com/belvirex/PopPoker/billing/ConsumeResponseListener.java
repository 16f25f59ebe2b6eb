package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Hands the consume result on to the manager's listener.
 */
class ConsumeResponseListener implements com.android.billingclient.api.ConsumeResponseListener {
   final PurchaseManager manager;

   ConsumeResponseListener(PurchaseManager manager) {
      this.manager = manager;
   }

   @Override
   public void onConsumeResponse(BillingResult result, String purchaseToken) {
      this.manager.listener.onConsumeResponse(purchaseToken, result);
   }
}
