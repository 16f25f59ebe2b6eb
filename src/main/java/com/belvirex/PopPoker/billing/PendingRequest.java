/*
 * Holds the pair of callbacks queued while a billing connection attempt is already running.
 */
package com.belvirex.PopPoker.billing;

public class PendingRequest {
   public Runnable failureCallback = null;
   public Runnable successCallback = null;

   @Override
   public boolean equals(Object o) {
      return this == o;
   }
}
