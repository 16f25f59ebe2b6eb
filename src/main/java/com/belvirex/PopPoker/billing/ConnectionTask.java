/*
 * Completes one billing connection attempt for PurchaseManager. It records the outcome in the
 * manager's shared fields, then runs the requests that waited on the attempt. The manager's
 * lastResponseCode, ready and busy fields are written here and read by the tasks that issue
 * billing calls.
 */
package com.belvirex.PopPoker.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ends one connection attempt: on success its own and every queued success callback run, on
 * failure the failure callbacks do, and the queue is emptied either way.
 */
class ConnectionTask implements BillingClientStateListener {
   final PurchaseManager manager;
   final Runnable successCallback;
   final Runnable failureCallback;

   ConnectionTask(PurchaseManager manager, Runnable successCallback, Runnable failureCallback) {
      this.manager = manager;
      this.successCallback = successCallback;
      this.failureCallback = failureCallback;
   }

   @Override
   public void onBillingSetupFinished(BillingResult result) {
      List<PendingRequest> queued;
      // The queue is copied and cleared under pendingLock, and the callbacks run only after the
      // lock is released. A callback that queues a new request therefore adds it to the manager's
      // list for the next attempt, not to this loop.
      synchronized(this.manager.pendingLock) {
         queued = new ArrayList<PendingRequest>(this.manager.pendingRequests);
         this.manager.pendingRequests.clear();
      }

      // All three fields are set before any callback runs, so every callback sees the final state.
      // ready is true only when a() returns 0.
      this.manager.lastResponseCode = result.a();
      this.manager.ready = result.a() == 0;
      this.manager.busy = false;
      // This attempt's own callback runs first, then each queued request's callback in queue
      // order.
      run(this.manager.ready ? this.successCallback : this.failureCallback);
      Iterator iterator = queued.iterator();

      while(iterator.hasNext()) {
         PendingRequest request = (PendingRequest)iterator.next();
         run(this.manager.ready ? request.successCallback : request.failureCallback);
      }

   }

   @Override
   public void onBillingServiceDisconnected() {
      // A disconnect only clears the flags and tells the listener. No pending request is run or
      // dropped here.
      this.manager.ready = false;
      this.manager.busy = false;
      this.manager.listener.onServiceDisconnected();
   }

   /**
    * Callers may pass null for either callback; a null one is skipped.
    */
   private static void run(Runnable callback) {
      if(callback != null) {
         callback.run();
      }

   }
}
