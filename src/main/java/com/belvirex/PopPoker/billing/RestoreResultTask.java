/*
 * Shows the outcome of a restore: the progress dialog is closed, then an alert with a localized OK
 * button appears, but only if both title and message are non-null.
 */
package com.belvirex.PopPoker.billing;

import com.belvirex.PopPoker.LDJniHelper;
import com.belvirex.PopPoker.PopPoker;

class RestoreResultTask implements Runnable {
   final String message;
   final PurchaseHandler owner;
   final String title;

   RestoreResultTask(PurchaseHandler owner, String title, String message) {
      this.owner = owner;
      this.title = title;
      this.message = message;
   }

   @Override
   public void run() {
      PopPoker.getInstance().dismissProgressDialog();
      if(this.title != null && this.message != null) {
         PopPoker.getInstance().showAlertDialog(this.title, this.message, LDJniHelper.getLocalizedString("OK", "Text/InAppPurchase.plist"));
      }

   }
}
