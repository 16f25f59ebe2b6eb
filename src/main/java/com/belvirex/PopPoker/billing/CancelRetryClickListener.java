/*
 * Handles the Later button of the verification retry dialog by abandoning the purchase the owner
 * is still waiting on.
 */
package com.belvirex.PopPoker.billing;

import android.content.DialogInterface;

class CancelRetryClickListener implements DialogInterface.OnClickListener {
   final RetryDialogTask retryTask;

   CancelRetryClickListener(RetryDialogTask retryTask) {
      this.retryTask = retryTask;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // With no pending product the click does nothing; otherwise failPurchase gets null title and
      // message, and pendingSku is cleared so later callbacks stop matching it.
      if(this.retryTask.owner.pendingSku != null) {
         this.retryTask.owner.failPurchase(this.retryTask.owner.pendingSku, (String)null, (String)null);
         this.retryTask.owner.pendingSku = null;
      }
   }
}
