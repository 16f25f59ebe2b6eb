/*
 * Replaces the progress dialog with a localized alert offering to retry verifying a purchase. Its
 * owner and productId are read by the two button listeners: Retry goes to
 * VerifyRetryClickListener, which consumes again, and Later to CancelRetryClickListener, which
 * abandons the pending purchase.
 */
package com.belvirex.PopPoker.billing;

import android.app.AlertDialog;

import com.belvirex.PopPoker.LDJniHelper;
import com.belvirex.PopPoker.PopPoker;

class RetryDialogTask implements Runnable {
   final PurchaseHandler owner;
   final String productId;

   RetryDialogTask(PurchaseHandler owner, String productId) {
      this.owner = owner;
      this.productId = productId;
   }

   @Override
   public void run() {
      PopPoker.getInstance().dismissProgressDialog();
      String title = LDJniHelper.getLocalizedString("PurchaseFailed", "Text/InAppPurchase.plist");
      String message = LDJniHelper.getLocalizedString("VerifyPurchaseFailedRetry", "Text/InAppPurchase.plist");
      String yes = LDJniHelper.getLocalizedString("Retry", "Text/InAppPurchase.plist");
      String no = LDJniHelper.getLocalizedString("Later", "Text/InAppPurchase.plist");
      // The dialog is built on the activity singleton and shown here, so this task has to run on
      // the UI thread.
      AlertDialog dialog = (new AlertDialog.Builder(PopPoker.getInstance())).setTitle(title).setMessage(message).setNegativeButton(no, new CancelRetryClickListener(this)).setPositiveButton(yes, new VerifyRetryClickListener(this)).create();
      dialog.show();
   }
}
