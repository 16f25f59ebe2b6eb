/*
 * Gives each test a fresh PopPoker, built from the manifest's launch intent after resetting the
 * statics that would carry state between tests. Subclasses then use activity, controller and
 * idle().
 */
package com.belvirex.PopPoker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.belvirex.PopPoker.billing.PurchaseHandler;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;

import org.cocos2dx.lib.ShadowLDJniHelper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts PopPoker from the manifest's launcher entry, as a device does, with the app's singletons,
 * the native stand-in and the billing store fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PopPokerTestCase {
	protected ActivityController<PopPoker> controller;
	protected PopPoker activity;

	@Before
	public void startPopPoker() throws Exception {
		// Statics survive from test to test, so they are reset before the activity is built and
		// reads them.
		ShadowLDJniHelper.reset();
		// setStatic reaches private fields by reflection. Public ones, such as
		// AdsManager.sdkReady, are set directly.
		setStatic(AdsManager.class, "instance", null);
		setStatic(AdsManager.class, "initialized", false);
		setStatic(PurchaseHandler.class, "instance", null);
		AdsManager.sdkReady = false;
		MobileAds.appVolume = 1.0f;
		setStatic(MobileAds.class, "rewardedVideoAd", null);
		BillingClient.products.clear();
		BillingClient.payments.clear();
		BillingClient.owned.clear();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belvirex.PopPoker");
		// setup() takes the activity through create, start, resume and becoming visible.
		controller = Robolectric.buildActivity(PopPoker.class, launch).setup();
		activity = controller.get();
	}

	protected static void idle() {
		// Runs every task now due on the main looper, where the billing store posts all its
		// answers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
