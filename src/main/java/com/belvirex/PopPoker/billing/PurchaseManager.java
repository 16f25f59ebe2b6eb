/*
 * Wraps the billing client for one activity: it keeps the connection, runs queries and consumes
 * once connected, checks each purchase's signature against the public key and passes results to a
 * PurchaseListener. Work goes through runWhenReady, which runs a task at once when ready is set
 * and otherwise starts a connection, queuing the callbacks in pendingRequests while busy marks an
 * attempt in progress. Consumes are deduplicated by purchase token in consumedSkus under
 * consumeLock, and consumeFailed releases a token so it can be consumed again.
 */
package com.belvirex.PopPoker.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.belvirex.PopPoker.LDJniHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PurchaseManager implements PurchasesUpdatedListener {
   /**
    * While set, startConnection queues callbacks instead of starting a second connection attempt.
    */
   boolean busy = false;
   BillingClient billingClient;
   /**
    * Tokens whose consume has been requested; created lazily on the first consumable consume.
    */
   Set<String> consumedSkus;
   Object consumeLock;
   final Activity activity;
   int lastResponseCode;
   List<PendingRequest> pendingRequests;
   Object pendingLock;
   /**
    * Public flag read by PurchaseEventListener, which clears it after each onPurchaseResult.
    */
   public boolean restoring = false;
   private final List<Purchase> purchases = new ArrayList<Purchase>();
   private String publicKey = null;
   /**
    * runWhenReady runs tasks directly only while this is true.
    */
   boolean ready;
   final PurchaseListener listener;
   Map<String, SkuDetails> skuDetailsMap;
   Map<String, SkuDetails> subscriptionDetailsMap;

   public PurchaseManager(Activity activity, PurchaseListener listener, String pk) {
      this.consumeLock = new Object();
      this.lastResponseCode = -1;
      this.pendingRequests = new ArrayList();
      this.pendingLock = new Object();
      this.skuDetailsMap = new HashMap();
      this.subscriptionDetailsMap = new HashMap();
      this.activity = activity;
      this.listener = listener;
      this.publicKey = pk;
      // This manager is registered as the purchase listener before the client is built, so
      // purchase updates reach onPurchasesUpdated.
      BillingClient.Builder builder = BillingClient.newBuilder(activity);
      builder.setListener(this);
      builder.b();
      this.billingClient = builder.a();
      this.busy = false;
      // The connection starts at once, with ServiceConnectedTask as its success callback and no
      // failure callback.
      this.startConnection(new ServiceConnectedTask(this), (Runnable)null);
   }

   /**
    * Only a result whose c() value is 0 replaces the cached purchases and goes through
    * onPurchasesUpdated, the same path as a live update; other results are dropped.
    */
   void handleQueryResult(Purchase.PurchasesResult result) {
      if(this.billingClient != null && result.c() == 0) {
         this.purchases.clear();
         this.onPurchasesUpdated(result.a(), result.b());
      }

   }

   private boolean isPurchaseVerified(Purchase purchase) {
      return !this.verifySignature(purchase.b(), purchase.d())?false:true;
   }

   /**
    * When not ready, or when target is null, a connection attempt is started or queued with both
    * callbacks instead of running anything now.
    */
   private void runWhenReady(Runnable target, Runnable onFailure) {
      if(this.ready && target != null) {
         target.run();
      } else {
         this.startConnection(target, onFailure);
      }

   }

   // Checks the signed purchase data against the public key; no key means no purchase is trusted
   private boolean verifySignature(String str, String sig) {
      if(this.publicKey == null) {
         return false;
      } else {
         try {
            return SignatureVerifier.verify(this.publicKey, str, sig);
         } catch (IOException e) {
            // An IOException from the verifier counts as unverified, like a missing key.
            return false;
         }
      }
   }

   @Override
   public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
      // Purchases are split into verified and invalid first; one update can then produce up to
      // three listener calls: owned products, a verified result and an unverified result.
      if(result.a() == 0 && purchases != null) {
         ArrayList verified = new ArrayList();
         ArrayList invalid = new ArrayList();
         Iterator iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            if(this.isPurchaseVerified(purchase)) {
               verified.add(purchase);
            } else {
               invalid.add(purchase);
            }
         }

         // Only when isSubscriptionSupported returns true are the verified non-consumables sent as
         // the owned list.
         if(this.isSubscriptionSupported()) {
            List owned = new ArrayList();
            Iterator verifiedIterator = verified.iterator();

            while(verifiedIterator.hasNext()) {
               Purchase p = (Purchase)verifiedIterator.next();
               if(p != null && !LDJniHelper.isConsumableProduct(p.e())) {
                  owned.add(p);
               }
            }

            this.listener.onOwnedProductsLoaded(owned);
         }

         if(verified.size() > 0) {
            this.listener.onPurchaseResult(result.a(), verified, true);
         } else if(this.restoring) {
            this.listener.onPurchaseResult(result.a(), verified, false);
         }

         // Any purchase that failed verification causes one more call with verified false.
         if(invalid.size() > 0) {
            this.listener.onPurchaseResult(result.a(), verified, false);
         }
      } else {
         // A non-zero code or a null list is passed through unverified.
         this.listener.onPurchaseResult(result.a(), purchases, false);
      }

   }

   /**
    * Calls for non-consumables are ignored. Once recorded here, a token is not consumed again by
    * this method, unless its consume failed and consumeFailed released it.
    */
   public void consumePurchase(String purchaseToken, boolean consumable) {
      if(consumable) {
         // Each purchase token is consumed only once
         synchronized(this.consumeLock) {
            if(this.consumedSkus == null) {
               this.consumedSkus = new HashSet();
            } else if(this.consumedSkus.contains(purchaseToken)) {
               return;
            }

            this.consumedSkus.add(purchaseToken);
         }

         // The consume runs once connected; ConsumeFailureTask with the same token is the failure
         // callback.
         ConsumeResponseListener consumeListener = new ConsumeResponseListener(this);
         this.runWhenReady(new ConsumeTask(this, purchaseToken, consumeListener), new ConsumeFailureTask(this, purchaseToken));
      }
   }

   /**
    * The consume of this token failed, so it may be consumed again.
    */
   void consumeFailed(String purchaseToken) {
      synchronized(this.consumeLock) {
         this.consumedSkus.remove(purchaseToken);
      }
   }

   public boolean isSubscriptionSupported() {
      try {
         // Any exception while asking the client counts as unsupported, as does a non-zero result.
         BillingResult e = this.billingClient.a("subscriptions");
         e.a();
         return e.a() == 0;
      } catch (Exception ex) {
         ex.printStackTrace();
         return false;
      }
   }

   public void querySkuDetails(String productType, List<String> skuList, SkuDetailsResponseListener listener) {
      // QuerySkuFailedTask is handed to runWhenReady as the failure callback.
      this.runWhenReady(new QuerySkuTask(this, skuList, productType, listener), new QuerySkuFailedTask(this));
   }

   public void queryPurchases(String productType, String skuList) {
      // The String argument becomes queryPurchaseDetails' sku, with a null list.
      this.queryPurchaseDetails(productType, (ArrayList)null, skuList);
   }

   public void queryPurchaseDetails(String productType, ArrayList<String> skuList, String sku) {
      this.runWhenReady(new QueryPurchaseTask(this, sku, productType), new QueryPurchaseFailedTask(this, productType));
   }

   public void refreshPurchases() {
      this.runWhenReady(new RefreshPurchasesTask(this), (Runnable)null);
   }

   public void startConnection(Runnable successCallback, Runnable failCallback) {
      // While busy, a request with no callbacks is dropped, as there is nothing to notify.
      if(this.busy) {
         if(successCallback == null && failCallback == null) {
            return;
         }

         // A connection attempt is already running; queue the callbacks for it
         synchronized(this.pendingLock) {
            PendingRequest request = new PendingRequest();
            request.successCallback = successCallback;
            request.failureCallback = failCallback;
            this.pendingRequests.add(request);
         }
      } else {
         this.busy = true;
         // ConnectionTask receives both callbacks for this attempt.
         this.billingClient.startConnection(new ConnectionTask(this, successCallback, failCallback));
      }

   }

   /**
    * Callbacks through which this manager reports results; PurchaseEventListener in this package
    * implements it.
    */
   public interface PurchaseListener {
      void onConsumeResponse(String purchaseToken, BillingResult result);

      void onOwnedProductsLoaded(List<Purchase> purchases);

      void onPurchaseConsumed(String purchaseToken);

      void onPurchaseFailed(String sku, int responseCode);

      void onPurchaseResult(int responseCode, List<Purchase> purchases, boolean verified);

      void onServiceDisconnected();

      void onServiceReady();
   }
}
