/*
 * Receives billing events from PurchaseManager and turns them into outcomes on the owning
 * PurchaseHandler: grants through completePurchase, failures through failPurchase, restore dialogs
 * and owned-product lists. It shares the owner's pendingSku, the product the UI is waiting on, and
 * the paths that settle that product clear it, posting a task that closes the progress dialog on
 * success. Consumables stay in the owner's purchases list, under purchasesLock, until their
 * consume response arrives, so they are granted in onConsumeResponse, while non-consumables are
 * granted directly in onPurchaseResult.
 */
package com.belvirex.PopPoker.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belvirex.PopPoker.LDJniHelper;
import com.belvirex.PopPoker.PopPoker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PurchaseEventListener implements PurchaseManager.PurchaseListener {
   final PurchaseHandler owner;

   PurchaseEventListener(PurchaseHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onConsumeResponse(String purchaseToken, BillingResult result) {
      // Finds the purchase matching purchaseToken under purchasesLock. It is forgotten only when
      // the consume succeeded, so a retried consume can still grant it, and grant it once.
      Purchase purchase = null;
      synchronized(this.owner.purchasesLock) {
         Iterator iterator = this.owner.purchases.iterator();

         while(iterator.hasNext()) {
            Purchase p = (Purchase)iterator.next();
            if(TextUtils.equals(purchaseToken, p.c())) {
               purchase = p;
               if(result.a() == 0) {
                  this.owner.purchases.remove(p);
               }

               break;
            }
         }
      }

      // A failed consume is passed to onConsumeFailed only when its purchase matches the product
      // being waited on; other failures stay silent and the purchase stays listed.
      if(result.a() != 0) {
         if(this.owner.pendingSku != null && purchase != null && TextUtils.equals(this.owner.pendingSku, purchase.e())) {
            this.owner.onConsumeFailed(purchaseToken);
         }
      } else if(purchase != null) {
         if(this.owner.pendingSku != null && TextUtils.equals(this.owner.pendingSku, purchase.e())) {
            PopPoker.getInstance().runOnUiThread(new DismissLoadingTask(this));
            this.owner.pendingSku = null;
         }

         // The grant happens whether or not this was the pending product, so purchases finished in
         // the background are still delivered.
         this.owner.completePurchase(purchase.e(), purchase.a());
      }

   }

   @Override
   public void onOwnedProductsLoaded(List<Purchase> purchases) {
      // Owned lists are dropped while activeMarker equals noneMarker; only other marker states
      // forward them.
      if(this.owner.activeMarker == this.owner.noneMarker) {
         ;
      } else if(purchases != null && purchases.size() > 0) {
         // Entries that are null or have a null e() value are skipped; a null or empty list is
         // forwarded as null, not as an empty array.
         ArrayList skuList = new ArrayList();
         Iterator iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            if(purchase != null && purchase.e() != null) {
               skuList.add(purchase.e());
            }
         }

         String[] skus = new String[skuList.size()];
         skuList.toArray(skus);
         this.owner.onOwnedProductsLoaded(skus);
      } else {
         this.owner.onOwnedProductsLoaded((String[])null);
      }
   }

   @Override
   public void onPurchaseConsumed(String purchaseToken) {
      // Acts only while a consumable product is pending, handing the token to the owner's
      // onConsumeFailed.
      if(this.owner.pendingSku != null && LDJniHelper.isConsumableProduct(this.owner.pendingSku)) {
         this.owner.onConsumeFailed(purchaseToken);
      }

   }

   @Override
   public void onPurchaseFailed(String sku, int responseCode) {
      String title;
      String message;
      String idHint;
      // Code 7 gets the AlreadyHaveItem message; otherwise a restore in progress is ended and
      // reported as a restore failure rather than a purchase failure; any other case gets
      // PleaseTryLater.
      if(responseCode == 7) {
         title = LDJniHelper.getLocalizedString("PurchaseFailed", "Text/InAppPurchase.plist");
         idHint = "AlreadyHaveItem";
         message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
         this.owner.failPurchase(sku, title, message);
      } else if(this.owner.purchaseManager != null && this.owner.purchaseManager.restoring) {
         this.owner.purchaseManager.restoring = false;
         title = LDJniHelper.getLocalizedString("RestorePurchaseFailed", "Text/InAppPurchase.plist");
         idHint = "RestorePurchaseFailedMessage";
         message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
         this.owner.showRestoreFailure(title, message);
      } else {
         title = LDJniHelper.getLocalizedString("PurchaseFailed", "Text/InAppPurchase.plist");
         idHint = "PleaseTryLater";
         message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
         this.owner.failPurchase(sku, title, message);
      }

      // pendingSku is cleared only when the failure concerns the product being waited on, so an
      // unrelated failure leaves the current purchase open.
      if(TextUtils.equals(this.owner.pendingSku, sku)) {
         this.owner.pendingSku = null;
      }

   }

   @Override
   public void onPurchaseResult(int responseCode, List<Purchase> purchases, boolean verified) {
      // The manager is set up first because every branch below, and the final line, dereference
      // purchaseManager.
      if(this.owner.purchaseManager == null) {
         this.owner.setupPurchaseManager();
      }

      String title;
      String message;
      String idHint;
      // Verified purchases are split by type: consumables are queued for consume and granted later
      // in onConsumeResponse, non-consumables are granted here.
      if(responseCode == 0 && purchases != null && verified) {
         Iterator iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            String sku = purchase.e();
            if(sku != null) {
               if(LDJniHelper.isConsumableProduct(sku)) {
                  // Consumables are remembered until their consume succeeds
                  synchronized(this.owner.purchasesLock) {
                     if(!this.owner.purchases.contains(purchase)) {
                        this.owner.purchases.add(purchase);
                     }
                  }

                  this.owner.purchaseManager.consumePurchase(purchase.c(), LDJniHelper.isConsumableProduct(sku));
               } else {
                  if(TextUtils.equals(this.owner.pendingSku, sku)) {
                     PopPoker.getInstance().runOnUiThread(new DismissLoadingUiTask(this));
                     this.owner.pendingSku = null;
                  }

                  if(this.owner.purchaseManager.restoring) {
                     this.owner.activeMarker = this.owner.restoreMarker;
                  }

                  this.owner.completePurchase(sku, purchase.a());
               }
            }
         }
      } else if(responseCode == 0 && this.owner.purchaseManager.restoring) {
         title = LDJniHelper.getLocalizedString("RestorePurchaseSuccess", "Text/InAppPurchase.plist");
         idHint = "RestorePurchaseSuccessMessage";
         message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
         this.owner.showRestoreSuccess(title, message);
      } else if(responseCode != 0) {
         if(this.owner.pendingSku != null) {
            // Codes 1 and 4 fail the pending product with null title and message; code 7 gets
            // AlreadyHaveItem; any other code gets PleaseTryLater.
            if(responseCode != 1 && responseCode != 4) {
               if(responseCode == 7) {
                  title = LDJniHelper.getLocalizedString("PurchaseFailed", "Text/InAppPurchase.plist");
                  idHint = "AlreadyHaveItem";
                  message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
                  this.owner.failPurchase(this.owner.pendingSku, title, message);
               } else {
                  title = LDJniHelper.getLocalizedString("PurchaseFailed", "Text/InAppPurchase.plist");
                  idHint = "PleaseTryLater";
                  message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
                  this.owner.failPurchase(this.owner.pendingSku, title, message);
               }
            } else {
               this.owner.failPurchase(this.owner.pendingSku, (String)null, (String)null);
            }

            this.owner.pendingSku = null;
         }
      } else if(this.owner.pendingSku != null) {
         title = LDJniHelper.getLocalizedString("VerifyPurchaseFailedTitle", "Text/InAppPurchase.plist");
         idHint = "VerifyPurchaseFailed";
         message = LDJniHelper.getLocalizedString(idHint, "Text/InAppPurchase.plist");
         this.owner.failPurchase(this.owner.pendingSku, title, message);
         this.owner.pendingSku = null;
      }

      // Every call ends with restoring cleared, whichever branch ran.
      this.owner.purchaseManager.restoring = false;
   }

   @Override
   public void onServiceDisconnected() {
      // A lost billing connection is reported to the owner as a billing error.
      this.owner.onBillingError();
   }

   @Override
   public void onServiceReady() {
   }
}
