package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.Purchase;
import com.belvirex.PopPoker.LDJniHelper;
import com.belvirex.PopPoker.PopPoker;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of in-app billing. It owns the PurchaseManager, starts prices, purchases and
 * restores for LDJniHelper's tasks, and turns the results into native callbacks and alerts.
 */
public class PurchaseHandler {
   private static PurchaseHandler instance = null;
   PurchaseManager purchaseManager = null;
   /**
    * The product the user waits on, cleared once its purchase resolves.
    */
   String pendingSku = null;
   /**
    * Consumables being consumed, guarded by purchasesLock.
    */
   final List<Purchase> purchases = new ArrayList<Purchase>();
   final Object purchasesLock = new Object();
   /**
    * activeMarker is restoreMarker while a restore waits for the owned list, else noneMarker.
    */
   final Object noneMarker = new Object();
   final Object restoreMarker = new Object();
   Object activeMarker = this.noneMarker;

   public static PurchaseHandler getInstance() {
      if(instance == null) {
         instance = new PurchaseHandler();
      }

      return instance;
   }

   /**
    * Connects to billing once; the key to check purchases with comes from native code.
    */
   public void init() {
      if(this.purchaseManager == null) {
         this.setupPurchaseManager();
      }

   }

   void setupPurchaseManager() {
      this.purchaseManager = new PurchaseManager(PopPoker.getInstance(), new PurchaseEventListener(this), LDJniHelper.getGooglePlayIABBase64Key());
   }

   public void requestLocalizedPrice(String[] skus) {
      this.init();
      PopPoker.getInstance().runOnUiThread(new ProductQueryTask(this, skus));
   }

   /**
    * The product's details must have come with its price before it can be bought.
    */
   public void purchase(String sku) {
      this.init();
      this.pendingSku = sku;
      this.purchaseManager.queryPurchases("inapp", sku);
   }

   public void restorePurchased() {
      this.init();
      this.activeMarker = this.restoreMarker;
      this.purchaseManager.restoring = true;
      this.purchaseManager.refreshPurchases();
   }

   void loadSkuDetails(String productType, List<String> skus, Runnable callback) {
      this.purchaseManager.querySkuDetails(productType, skus, new SkuDetailsListener(this, callback));
   }

   void onPricesLoaded(String[] skus, String[] prices) {
      PopPoker.getInstance().runOnGLThread(new LocalizedPriceTask(this, skus, prices));
   }

   void onBillingError() {
      PopPoker.getInstance().runOnGLThread(new LocalizedPriceFailedTask(this));
   }

   /**
    * The owned list ends the restore that waited for it.
    */
   void onOwnedProductsLoaded(String[] skus) {
      this.activeMarker = this.noneMarker;
   }

   /**
    * Grants one unit of the product to native code.
    */
   void completePurchase(String sku, String orderId) {
      PopPoker.getInstance().runOnGLThread(new PurchaseSuccessTask(this, orderId, sku, 1));
   }

   void failPurchase(String sku, String title, String message) {
      PopPoker.getInstance().runOnGLThread(new PurchaseFailureTask(this, sku));
      PopPoker.getInstance().runOnUiThread(new PurchaseResultTask(this, title, message));
   }

   void onConsumeFailed(String purchaseToken) {
      PopPoker.getInstance().runOnUiThread(new RetryDialogTask(this, purchaseToken));
   }

   void showRestoreSuccess(String title, String message) {
      PopPoker.getInstance().runOnUiThread(new RestoreResultTask(this, title, message));
   }

   void showRestoreFailure(String title, String message) {
      PopPoker.getInstance().runOnUiThread(new RestoreResultTask(this, title, message));
   }
}
