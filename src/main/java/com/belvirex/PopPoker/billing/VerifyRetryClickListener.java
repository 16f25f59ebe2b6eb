/*
 * Handles the Retry button of the verification dialog: with a purchase manager present it shows a
 * localized Verifying progress dialog and asks the manager to consume the dialog's productId as a
 * consumable again.
 */
package com.belvirex.PopPoker.billing;

import android.content.DialogInterface;

import com.belvirex.PopPoker.LDJniHelper;
import com.belvirex.PopPoker.PopPoker;

class VerifyRetryClickListener implements DialogInterface.OnClickListener {
   final RetryDialogTask purchaseTask;

   VerifyRetryClickListener(RetryDialogTask purchaseTask) {
      this.purchaseTask = purchaseTask;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Without a manager the click does nothing, and pendingSku is left as it was.
      if(this.purchaseTask.owner.purchaseManager != null) {
         PopPoker.getInstance().showProgressDialog(LDJniHelper.getLocalizedString("Verifying", "Text/InAppPurchase.plist"));
         this.purchaseTask.owner.purchaseManager.consumePurchase(this.purchaseTask.productId, true);
      }

   }
}
