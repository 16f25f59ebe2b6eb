/*
 * Tests PurchaseManager and SignatureVerifier without an activity. connect() builds a manager
 * whose proxy listener writes each callback as a line in heard, then idles so the connection
 * finishes and clears heard. keys() and purchase() also sign BillingTest's purchases.
 */
package com.belvirex.PopPoker.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.ShadowLDJniHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
   static final KeyPair KEYS = keys();
   static final String KEY = Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
   /**
    * One entry per listener call, in call order: the method name, then each argument. A
    * BillingResult is replaced by its a() value, and a purchase list by its e() values.
    */
   final List<String> heard = new ArrayList<String>();
   PurchaseManager manager;

   /**
    * Each call generates a new 1024-bit RSA pair. A failure becomes an AssertionError, so static
    * initializers can call it without handling a checked exception.
    */
   public static KeyPair keys() {
      try {
         KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
         generator.initialize(1024);
         return generator.generateKeyPair();
      } catch (Exception e) {
         throw new AssertionError(e);
      }
   }

   /** A purchase of the sku as Play would sign it with the given keys. */
   public static Purchase purchase(KeyPair keys, String sku) throws Exception {
      // The order id is GPA. plus the sku and the token is token- plus the sku, which is why
      // BillingTest expects GPA.ticket and the consume tests use token-gems.
      String json = "{\"orderId\":\"GPA." + sku + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}";
      // Signs the JSON's UTF-8 bytes with SHA1withRSA, so verification must check those exact
      // bytes against the public key.
      Signature signer = Signature.getInstance("SHA1withRSA");
      signer.initSign(keys.getPrivate());
      signer.update(json.getBytes("UTF-8"));
      return new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
   }

   /** A manager whose listener records each call with its codes and the purchases' skus. */
   @Before
   public void connect() {
      ShadowLDJniHelper.reset();
      BillingClient.owned.clear();
      PurchaseManager.PurchaseListener listener = (PurchaseManager.PurchaseListener)Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {PurchaseManager.PurchaseListener.class}, (proxy, method, args) -> {
               StringBuilder call = new StringBuilder(method.getName());
               for(Object arg : args == null ? new Object[0] : args) {
                  if(arg instanceof BillingResult) {
                     arg = ((BillingResult)arg).a();
                  } else if(arg instanceof List) {
                     List<String> skus = new ArrayList<String>();
                     for(Object purchase : (List)arg) {
                        skus.add(((Purchase)purchase).e());
                     }
                     arg = skus;
                  }
                  call.append(' ').append(arg);
               }
               heard.add(call.toString());
               return null;
            });
      manager = new PurchaseManager(null, listener, KEY);
      // Idling delivers the posted connection answer, and clearing heard drops what setup
      // produced.
      shadowOf(Looper.getMainLooper()).idle();
      heard.clear();
   }

   @Test
   public void signaturesVerifyOnlyForTheSignedJsonAndKey() throws Exception {
      Purchase purchase = purchase(KEYS, "ticket");
      // Only the exact signed JSON verifies. Changed JSON, a non-Base64 signature or one from
      // another pair give false, while a key string that is no public key throws IOException.
      assertTrue(SignatureVerifier.verify(KEY, purchase.b(), purchase.d()));
      assertFalse(SignatureVerifier.verify(KEY, purchase.b().replace("ticket", "crown"), purchase.d()));
      assertFalse(SignatureVerifier.verify(KEY, purchase.b(), "not base64!"));
      assertFalse(SignatureVerifier.verify(KEY, purchase.b(), purchase(keys(), "ticket").d()));
      try {
         SignatureVerifier.verify("bm90IGEga2V5", purchase.b(), purchase.d());
         fail();
      } catch (IOException expected) {
      }
   }

   @Test
   public void verifiedAndInvalidPurchasesMixedGiveBothResults() throws Exception {
      ShadowLDJniHelper.values.put("isConsumableProduct gems", true);
      List<Purchase> purchases = Arrays.asList(purchase(KEYS, "ticket"), purchase(KEYS, "gems"), purchase(keys(), "crown"));
      BillingClient.owned.addAll(purchases);
      // crown, signed with another pair, appears nowhere. The owned list holds only the
      // non-consumable ticket, and both result calls carry ticket and gems.
      manager.refreshPurchases();
      assertEquals(Arrays.asList("onOwnedProductsLoaded [ticket]", "onPurchaseResult 0 [ticket, gems] true",
            "onPurchaseResult 0 [ticket, gems] false"), heard);
   }

   @Test
   public void aTokenIsConsumedOnceOrAgainAfterAFailureAndNonConsumablesNever() throws Exception {
      BillingClient.owned.add(purchase(KEYS, "ticket"));
      // With only ticket owned, the first consume hears 8. After gems is added, two consumes of
      // one token give a single 0, and ticket is never consumed. Consuming the used token again
      // sends nothing.
      manager.consumePurchase("token-gems", true);
      shadowOf(Looper.getMainLooper()).idle();
      BillingClient.owned.add(purchase(KEYS, "gems"));
      manager.consumePurchase("token-gems", true);
      manager.consumePurchase("token-gems", true);
      manager.consumePurchase("token-ticket", false);
      shadowOf(Looper.getMainLooper()).idle();
      manager.consumePurchase("token-gems", true);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(Arrays.asList("onConsumeResponse token-gems 8", "onConsumeResponse token-gems 0"), heard);
      assertEquals(1, BillingClient.owned.size());
   }

   @Test
   public void callsBeforeTheConnectionWaitForIt() throws Exception {
      BillingClient.owned.add(purchase(KEYS, "ticket"));
      // A manager built without idling has not connected yet, so both refreshes wait. Nothing is
      // heard until idle() delivers onServiceReady and then each refresh in order.
      manager = new PurchaseManager(null, manager.listener, KEY);
      manager.refreshPurchases();
      manager.restoring = true;
      manager.refreshPurchases();
      assertTrue(heard.isEmpty());
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(Arrays.asList("onServiceReady", "onOwnedProductsLoaded [ticket]", "onPurchaseResult 0 [ticket] true",
            "onOwnedProductsLoaded [ticket]", "onPurchaseResult 0 [ticket] true"), heard);
   }
}
