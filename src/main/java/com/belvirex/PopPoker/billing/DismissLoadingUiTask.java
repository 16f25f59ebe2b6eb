/*
 * Posted to the UI thread by PurchaseEventListener to close the progress dialog once a pending
 * non-consumable purchase completes.
 */
package com.belvirex.PopPoker.billing;

import com.belvirex.PopPoker.PopPoker;

class DismissLoadingUiTask implements Runnable {
   final PurchaseEventListener listener;

   DismissLoadingUiTask(PurchaseEventListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      PopPoker.getInstance().dismissProgressDialog();
   }
}
