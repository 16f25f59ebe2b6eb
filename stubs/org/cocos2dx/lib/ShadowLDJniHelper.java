// Stand-in for the engine library's native half: the C++ side of LDJniHelper's native methods,
// as a Robolectric shadow (registered in src/test/resources/robolectric.properties). Getters answer
// from the values held here, which a test's own call may set; callbacks are recorded in order.
package org.cocos2dx.lib;

import com.belvirex.PopPoker.LDJniHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Both static collections keep their contents from one test to the next until reset clears them. A
 * getter with no stored value falls back to a fixed default: 0 for the language, true for video
 * sound, false for a consumable product, and null for the Play key and the ad IDs. Each stored
 * value is cast to the getter's return type, so a value of the wrong type throws
 * ClassCastException.
 */
@Implements(LDJniHelper.class)
public class ShadowLDJniHelper {
	/** Each native callback as its name, then its arguments in brackets when it has any. */
	public static final List<String> calls = new ArrayList<String>();
	/** What a getter answers, by its name; isConsumableProduct by its name, a space and the product. */
	public static final Map<String, Object> values = new HashMap<String, Object>();

	public static void reset() {
		calls.clear();
		values.clear();
	}

	private static void call(String name, Object... args) {
		calls.add(args.length == 0 ? name : name + Arrays.deepToString(args));
	}

	private static Object value(String name, Object otherwise) {
		return values.containsKey(name) ? values.get(name) : otherwise;
	}

	@Implementation protected static void didPressRateButton() { call("didPressRateButton"); }
	@Implementation protected static void didPressRateLaterButton() { call("didPressRateLaterButton"); }
	@Implementation protected static void didSaveImageToAlbum() { call("didSaveImageToAlbum"); }
	@Implementation protected static void didPurchasedAlertDismiss() { call("didPurchasedAlertDismiss"); }
	@Implementation protected static void videoAdsDidCache(int placement) { call("videoAdsDidCache", placement); }
	@Implementation protected static void videoAdsDidShow(int placement) { call("videoAdsDidShow", placement); }
	@Implementation protected static void videoAdsDidDismiss(int placement) { call("videoAdsDidDismiss", placement); }
	@Implementation protected static void videoAdsCompleted(int placement) { call("videoAdsCompleted", placement); }
	@Implementation protected static void rewardInterstitialAdsDidCache() { call("rewardInterstitialAdsDidCache"); }
	@Implementation protected static void rewardInterstitialAdsDidShow() { call("rewardInterstitialAdsDidShow"); }
	@Implementation protected static void rewardInterstitialAdsDidDismiss() { call("rewardInterstitialAdsDidDismiss"); }
	@Implementation protected static void rewardInterstitialAdsCompleted() { call("rewardInterstitialAdsCompleted"); }
	@Implementation protected static void postWillDismissBannerAdNotification() { call("postWillDismissBannerAdNotification"); }
	@Implementation protected static void postWillShowBannerAdNotification() { call("postWillShowBannerAdNotification"); }
	@Implementation protected static void setBannerAdHeightInternal(float y, float height) { call("setBannerAdHeightInternal", y, height); }

	@Implementation
	protected static void didPurchaseProduct(String productName, String productIdentifier, int productType) {
		call("didPurchaseProduct", productName, productIdentifier, productType);
	}

	@Implementation
	protected static void purchaseProductFailed(String productName, String productIdentifier, int productType) {
		call("purchaseProductFailed", productName, productIdentifier, productType);
	}

	@Implementation
	protected static void didUpdateAllLocalizedPrice(String[] productIdentifiers, String[] priceStrings) {
		call("didUpdateAllLocalizedPrice", productIdentifiers, priceStrings);
	}

	@Implementation
	protected static void updateAllLocalizedPriceFailed(String productName) {
		call("updateAllLocalizedPriceFailed", productName);
	}

	/** With no value set, the key stands for its own localized text. */
	@Implementation
	protected static String getLocalizedString(String key, String defaultValue) {
		return (String) value(key, key);
	}

	@Implementation protected static int getCurrentLanguage() { return (Integer) value("getCurrentLanguage", 0); }
	@Implementation protected static boolean isVideoAdsSoundEnable() { return (Boolean) value("isVideoAdsSoundEnable", true); }
	@Implementation protected static boolean isConsumableProduct(String productName) { return (Boolean) value("isConsumableProduct " + productName, false); }
	@Implementation protected static String getGooglePlayIABBase64Key() { return (String) value("getGooglePlayIABBase64Key", null); }
	@Implementation protected static String getDefaultAdmobAppID() { return (String) value("getDefaultAdmobAppID", null); }
	@Implementation protected static String getDefaultAdmobBannerID() { return (String) value("getDefaultAdmobBannerID", null); }
	@Implementation protected static String getDefaultAdmobInterstitialID() { return (String) value("getDefaultAdmobInterstitialID", null); }
	@Implementation protected static String getDefaultAdmobVideoID() { return (String) value("getDefaultAdmobVideoID", null); }
	@Implementation protected static String getAdmobLevelBeginInterstitialID() { return (String) value("getAdmobLevelBeginInterstitialID", null); }
	@Implementation protected static String getAdmobRewardInterstitialID() { return (String) value("getAdmobRewardInterstitialID", null); }
}
