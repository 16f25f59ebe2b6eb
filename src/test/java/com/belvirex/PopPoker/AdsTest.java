/*
 * Drives AdsManager through LDJniHelper's static entry points and checks the native callbacks
 * recorded in ShadowLDJniHelper.calls. ShadowLDJniHelper.values is seeded under the native getter
 * names before the code reads them. idle() lets the posted tasks finish before each assertion.
 * Tests clear calls between steps, so each expected list covers a single step.
 */
package com.belvirex.PopPoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;

import org.cocos2dx.lib.ShadowLDJniHelper;
import org.junit.Test;

public class AdsTest extends PopPokerTestCase {
	/**
	 * Seeds the banner unit id and runs the init task to completion. Nothing loads or shows before
	 * this, as nothingShowsBeforeTheSdkIsReady checks.
	 */
	private void initializeAds() {
		ShadowLDJniHelper.values.put("getDefaultAdmobBannerID", "banner-unit");
		LDJniHelper.initializeAds();
		idle();
	}

	/**
	 * Reads the height from the live banner size, so the expected strings follow whatever display
	 * the test runs on.
	 */
	private int bannerHeight() {
		return AdsManager.getInstance().getBannerSize().getHeightInPixels(activity);
	}

	@Test
	public void bannerShowsAtTopBottomAndGivenPlacesThenGoes() {
		initializeAds();
		LDJniHelper.showBannerAd();
		idle();
		assertTrue(LDJniHelper.isDisplayingBannerAd());
		float height = bannerHeight();
		// A default banner sits at y 0.0, and its report precedes the will-show notification.
		assertEquals(Arrays.asList("setBannerAdHeightInternal[0.0, " + height + "]", "postWillShowBannerAdNotification"),
				ShadowLDJniHelper.calls);

		ShadowLDJniHelper.calls.clear();
		LDJniHelper.dismissBannerAd();
		idle();
		assertFalse(LDJniHelper.isDisplayingBannerAd());
		assertEquals(Arrays.asList("postWillDismissBannerAdNotification"), ShadowLDJniHelper.calls);

		ShadowLDJniHelper.calls.clear();
		LDJniHelper.showBannerAdOnBottom();
		idle();
		// Bottom y is the screen height minus the banner height, and the cast drops any fraction:
		// 800 minus 50.0 gives "750.0". Only the first two calls are compared.
		float bottom = DeviceNotchHelper.getScreenHeight() - height;
		assertTrue(LDJniHelper.isDisplayingBannerAd());
		assertEquals(Arrays.asList("setBannerAdHeightInternal[" + (float) (int) bottom + ", " + height + "]",
				"postWillShowBannerAdNotification"), ShadowLDJniHelper.calls.subList(0, 2));

		ShadowLDJniHelper.calls.clear();
		LDJniHelper.showBannerAd(120.5f);
		idle();
		// Native code gets 120.5 unchanged, but the layout padding is the int 120.
		assertEquals("setBannerAdHeightInternal[120.5, " + height + "]", ShadowLDJniHelper.calls.get(0));
		assertEquals(120, activity.findViewById(AdsManager.getInstance().bannerLayoutId).getPaddingTop());

		ShadowLDJniHelper.calls.clear();
		LDJniHelper.showBannerAd(10f, 300f);
		idle();
		// Only y reaches the report and the padding; the x of 10 appears in neither.
		assertEquals("setBannerAdHeightInternal[300.0, " + height + "]", ShadowLDJniHelper.calls.get(0));
		assertEquals(300, activity.findViewById(AdsManager.getInstance().bannerLayoutId).getPaddingTop());
	}

	@Test
	public void nothingShowsBeforeTheSdkIsReady() {
		LDJniHelper.showBannerAd();
		LDJniHelper.initInterstitalAd();
		LDJniHelper.prepareVideoAds();
		LDJniHelper.prepareRewardedInterstitial();
		// Without initializeAds the SDK stays not ready, and the sound setting is not applied, so
		// the volume stays 1.0.
		assertFalse(AdsManager.sdkReady);
		LDJniHelper.setVideoAdsSoundEnable(false);
		assertEquals(1.0f, MobileAds.appVolume, 0f);
		assertFalse(LDJniHelper.isDisplayingBannerAd());
		assertFalse(LDJniHelper.showInterstitialAd());
		assertFalse(LDJniHelper.isRewardInterstitialAdAvailble());
	}

	@Test
	public void aBannerHiddenBeforeItLoadsStaysHidden() {
		initializeAds();
		LDJniHelper.showBannerAd();
		// Show and dismiss are both queued before idle, so the banner never reaches the will-show
		// notification.
		LDJniHelper.dismissBannerAd();
		idle();
		assertFalse(LDJniHelper.isDisplayingBannerAd());
		assertFalse(ShadowLDJniHelper.calls.contains("postWillShowBannerAdNotification"));
	}

	@Test
	public void interstitialsShowWhenReadyAndAClosedOneLoadsItsSuccessor() {
		initializeAds();
		assertFalse(LDJniHelper.showInterstitialLevelBeginAd());
		LDJniHelper.initInterstitalAd();
		idle();
		assertTrue(LDJniHelper.showInterstitialAd());
		// A shown interstitial is used up, so an immediate second show fails until idle has loaded
		// its successor.
		assertFalse(LDJniHelper.showInterstitialAd());
		idle();
		assertTrue(AdsManager.getInstance().isInterstitialLoaded());
		assertTrue(LDJniHelper.showInterstitialLevelBeginAd());
		idle();
		assertTrue(LDJniHelper.showInterstitialLevelBeginAd());
	}

	@Test
	public void rewardedVideoCachesShowsAndReportsTheReward() {
		initializeAds();
		assertFalse(LDJniHelper.isVideoAdAvailable());
		LDJniHelper.prepareVideoAds();
		idle();
		assertTrue(LDJniHelper.isVideoAdAvailable());
		assertTrue(LDJniHelper.showVideoAd());
		idle();
		assertFalse(LDJniHelper.isVideoAdAvailable());
		// Each rewarded-video callback carries the amount 5, in the order cache, show, complete,
		// dismiss.
		assertEquals(Arrays.asList("videoAdsDidCache[5]", "videoAdsDidShow[5]", "videoAdsCompleted[5]",
				"videoAdsDidDismiss[5]"), ShadowLDJniHelper.calls);
	}

	@Test
	public void rewardedInterstitialCachesShowsAndReportsTheReward() {
		initializeAds();
		LDJniHelper.prepareRewardedInterstitial();
		idle();
		assertTrue(LDJniHelper.isRewardInterstitialAdAvailble());
		assertTrue(LDJniHelper.showRewardedInterstitialAd());
		idle();
		assertFalse(LDJniHelper.isRewardInterstitialAdAvailble());
		assertEquals(Arrays.asList("rewardInterstitialAdsDidCache", "rewardInterstitialAdsDidShow",
				"rewardInterstitialAdsCompleted", "rewardInterstitialAdsDidDismiss"), ShadowLDJniHelper.calls);
	}

	@Test
	public void aRewardAfterTheCloseIsReportedOnceAfterTheDismissal() {
		initializeAds();
		AdsManager ads = AdsManager.getInstance();
		// The ad is closed before the rewards arrive, and each reward is delivered twice. Only one
		// completion is reported per ad, and it follows the dismissal.
		ads.onRewardedVideoAdClosed();
		ads.onRewarded(null);
		ads.onRewarded(null);
		InterstitialFullScreenCallback closed = new InterstitialFullScreenCallback(ads);
		closed.onAdDismissedFullScreenContent();
		new RewardInterstitialEarnedListener(ads).onUserEarnedReward(null);
		new RewardInterstitialEarnedListener(ads).onUserEarnedReward(null);
		idle();
		assertEquals(Arrays.asList("videoAdsDidDismiss[5]", "videoAdsCompleted[5]",
				"rewardInterstitialAdsDidDismiss", "rewardInterstitialAdsCompleted"), ShadowLDJniHelper.calls);
	}

	@Test
	public void adSoundFollowsTheSettingOnceTheSdkIsReady() {
		// Seeding the sound setting as false before init makes the SDK start muted. After that,
		// each setVideoAdsSoundEnable call takes effect at once.
		ShadowLDJniHelper.values.put("isVideoAdsSoundEnable", false);
		initializeAds();
		assertEquals(0.0f, MobileAds.appVolume, 0f);
		LDJniHelper.setVideoAdsSoundEnable(true);
		assertEquals(1.0f, MobileAds.appVolume, 0f);
		LDJniHelper.setVideoAdsSoundEnable(false);
		assertEquals(0.0f, MobileAds.appVolume, 0f);
	}
}
