/*
 * Drives the game's billing bridge through LDJniHelper against the BillingClient store. Each test
 * fills the store's static products, payments and owned lists before it calls. The store posts
 * every answer to the main looper, so each test calls idle() before it checks what reached native
 * code in ShadowLDJniHelper.calls and which alert is showing. Purchases are signed with PLAY_KEYS,
 * unless a test uses a fresh pair from keys() to make verification fail.
 */
package com.belvirex.PopPoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.belvirex.PopPoker.billing.BillingRulesTest.keys;
import static com.belvirex.PopPoker.billing.BillingRulesTest.purchase;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.security.KeyPair;
import java.util.Arrays;

import org.cocos2dx.lib.ShadowLDJniHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BillingTest extends PopPokerTestCase {
	/**
	 * One RSA pair serves the whole class. Every call to keys() makes a new pair, so a purchase
	 * signed with any other pair cannot verify against PLAY_KEY.
	 */
	static final KeyPair PLAY_KEYS = keys();
	/**
	 * The public key in its standard encoding as one-line Base64, the form openStore hands to
	 * native code as the verification key.
	 */
	static final String PLAY_KEY = Base64.encodeToString(PLAY_KEYS.getPublic().getEncoded(), Base64.NO_WRAP);

	/** The given key in native code, the store selling gems and a ticket, and their prices loaded. */
	private void openStore(String key) throws Exception {
		ShadowLDJniHelper.values.put("getGooglePlayIABBase64Key", key);
		// Only gems is marked consumable, so ticket stays owned after a grant while gems gets
		// consumed.
		ShadowLDJniHelper.values.put("isConsumableProduct gems", true);
		BillingClient.products.add(new SkuDetails("{\"productId\":\"gems\",\"type\":\"inapp\",\"price\":\"$0.99\"}"));
		BillingClient.products.add(new SkuDetails("{\"productId\":\"ticket\",\"type\":\"inapp\",\"price\":\"$4.99\"}"));
		LDJniHelper.initIAP();
		// Asks for three prices, but the store matches only ids present in products with the same
		// type, so unsold gets no SkuDetails.
		LDJniHelper.requestLocalizedPrice(new String[] {"gems", "ticket", "unsold"}, new String[] {"Gems", "Ticket", "Unsold"});
		idle();
		// Setup's own callbacks, such as the price answer, are cleared so each test's expected
		// list starts empty.
		ShadowLDJniHelper.calls.clear();
	}

	/**
	 * String.valueOf lets the CharSequence title compare equal to a String, and it turns a missing
	 * title into "null" instead of throwing.
	 */
	private static String alertTitle() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void pricesComeForTheProductsTheStoreSells() throws Exception {
		BillingClient.products.add(new SkuDetails("{\"productId\":\"ticket\",\"type\":\"inapp\",\"price\":\"$4.99\"}"));
		LDJniHelper.initIAP();
		LDJniHelper.requestLocalizedPrice(new String[] {"ticket", "unsold"}, new String[] {"Ticket", "Unsold"});
		idle();
		// The only requested id is unsold, so nothing matches and native code hears
		// updateAllLocalizedPriceFailed with an empty list.
		LDJniHelper.requestLocalizedPrice(new String[] {"unsold"}, new String[] {"Unsold"});
		idle();
		assertEquals(Arrays.asList("didUpdateAllLocalizedPrice[[ticket], [$4.99]]", "updateAllLocalizedPriceFailed[]"),
				ShadowLDJniHelper.calls);
	}

	@Test
	public void anUnpaidPurchaseFails() throws Exception {
		openStore(PLAY_KEY);
		// No payment was put in for ticket, so launchBillingFlow posts result 1 with no purchases
		// and the bridge reports a failure.
		LDJniHelper.purchaseProduct("ticket", false);
		idle();
		assertEquals(Arrays.asList("purchaseProductFailed[ticket, , 0]"), ShadowLDJniHelper.calls);
	}

	@Test
	public void aPaidSignedPurchaseIsGrantedAndAConsumableOnlyOnceConsumed() throws Exception {
		openStore(PLAY_KEY);
		BillingClient.payments.put("ticket", purchase(PLAY_KEYS, "ticket"));
		LDJniHelper.purchaseProduct("ticket", false);
		idle();
		// The store adds the paid gems to owned, and the consume that follows removes it by token,
		// leaving only the ticket.
		BillingClient.payments.put("gems", purchase(PLAY_KEYS, "gems"));
		LDJniHelper.purchaseProduct("gems", true);
		idle();
		assertEquals(Arrays.asList("didPurchaseProduct[ticket, GPA.ticket, 1]", "didPurchaseProduct[gems, GPA.gems, 1]"),
				ShadowLDJniHelper.calls);
		assertEquals(1, BillingClient.owned.size());
		assertEquals("ticket", BillingClient.owned.get(0).e());
	}

	@Test
	public void aPurchaseThatDoesNotVerifyIsRefused() throws Exception {
		openStore(PLAY_KEY);
		BillingClient.payments.put("ticket", purchase(keys(), "ticket"));
		LDJniHelper.purchaseProduct("ticket", false);
		idle();
		assertEquals(Arrays.asList("purchaseProductFailed[ticket, , 0]"), ShadowLDJniHelper.calls);
		assertEquals("VerifyPurchaseFailedTitle", alertTitle());
	}

	@Test
	public void withNoKeyFromNativeCodeNoPurchaseIsTrusted() throws Exception {
		// With a null key from native code, even a purchase signed with PLAY_KEYS is not granted.
		openStore(null);
		BillingClient.payments.put("ticket", purchase(PLAY_KEYS, "ticket"));
		LDJniHelper.purchaseProduct("ticket", false);
		idle();
		assertEquals(Arrays.asList("purchaseProductFailed[ticket, , 0]"), ShadowLDJniHelper.calls);
	}

	@Test
	public void anOwnedItemGivesTheAlreadyHaveItemAlert() throws Exception {
		openStore(PLAY_KEY);
		// Because ticket is owned, launchBillingFlow returns 7 at once and posts nothing, and the
		// bridge turns this into the AlreadyHaveItem alert.
		BillingClient.owned.add(purchase(PLAY_KEYS, "ticket"));
		LDJniHelper.purchaseProduct("ticket", false);
		idle();
		assertEquals(Arrays.asList("purchaseProductFailed[ticket, , 0]"), ShadowLDJniHelper.calls);
		assertEquals("PurchaseFailed", alertTitle());
		assertEquals("AlreadyHaveItem", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aFailedConsumeOffersRetryAndLaterFailsThePurchase() throws Exception {
		openStore(PLAY_KEY);
		BillingClient.payments.put("gems", purchase(PLAY_KEYS, "gems"));
		LDJniHelper.purchaseProduct("gems", true);
		// Cleared after launchBillingFlow has added gems to owned but before idle() delivers the
		// update. The consume that follows then finds no matching token and gets 8.
		BillingClient.owned.clear();
		idle();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("PurchaseFailed", alertTitle());
		assertEquals("Retry", retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Later", retry.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Nothing reaches native code while the Retry or Later choice is open. Only Later, below,
		// reports the failure.
		assertTrue(ShadowLDJniHelper.calls.isEmpty());
		retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Arrays.asList("purchaseProductFailed[gems, , 0]"), ShadowLDJniHelper.calls);
	}

	@Test
	public void retryConsumesAgainUntilTheConsumableIsGrantedOnce() throws Exception {
		openStore(PLAY_KEY);
		Purchase gems = purchase(PLAY_KEYS, "gems");
		BillingClient.payments.put("gems", gems);
		LDJniHelper.purchaseProduct("gems", true);
		BillingClient.owned.clear();
		idle();
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// A consume that fails again shows a new alert rather than reusing the old one.
		assertNotSame(retry, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("PurchaseFailed", alertTitle());
		assertTrue(ShadowLDJniHelper.calls.isEmpty());

		// Putting the same purchase back makes its token match, so the next retry's consume
		// succeeds.
		BillingClient.owned.add(gems);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// A ProgressDialog is the latest dialog, and it is no longer showing once the retried
		// consume has succeeded.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("didPurchaseProduct[gems, GPA.gems, 1]"), ShadowLDJniHelper.calls);
		assertTrue(BillingClient.owned.isEmpty());
	}

	@Test
	public void restoreReportsOwnedItemsOrShowsTheRestoreAlert() throws Exception {
		openStore(PLAY_KEY);
		// With nothing owned, restoring sends nothing to native code and only shows the
		// RestorePurchaseSuccess alert.
		LDJniHelper.restorePurchased();
		idle();
		assertTrue(ShadowLDJniHelper.calls.isEmpty());
		assertEquals("RestorePurchaseSuccess", alertTitle());

		BillingClient.owned.add(purchase(PLAY_KEYS, "ticket"));
		// crown is signed with another pair and is not sold by the store, so only ticket is
		// reported.
		BillingClient.owned.add(purchase(keys(), "crown"));
		LDJniHelper.restorePurchased();
		idle();
		assertEquals(Arrays.asList("didPurchaseProduct[ticket, GPA.ticket, 1]"), ShadowLDJniHelper.calls);
	}
}
