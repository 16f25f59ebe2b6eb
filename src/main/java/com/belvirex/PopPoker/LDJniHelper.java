/*
 * Static bridge between the game's native side and the Android activity. Getters delegate to the
 * PopPoker activity from PopPoker.getInstance, or to AdsManager, and return at once. UI actions
 * wrap their arguments in a task object and post it with runOnUiThread, so the caller returns
 * before the task runs and gets no result from it. The native declarations are implemented outside
 * Java and are the way back into the game; for example, PopPoker calls didSaveImageToAlbum after
 * an image save. A few methods read the default Locale or the file system directly.
 */
package com.belvirex.PopPoker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Locale;

/**
 * All members are static and no state is stored, so each call fetches the current activity again.
 */
public class LDJniHelper {
	/**
	 * Each of the three folder getters makes PopPoker create its directory as a side effect before
	 * the path comes back.
	 */
	public static String getLDAdKitFolderPath() {
		return PopPoker.getInstance().getLDAdKitFolderPath();
	}
	
	public static String getFacebookPictureFolderPath() {
		return PopPoker.getInstance().getFacebookPictureFolderPath();
	}

	public static String getImageAlbumFolderPath() {
		return PopPoker.getInstance().getImageAlbumFolderPath();
	}
	
	/**
	 * Copies the file through a character reader and writer and returns true only when the whole
	 * copy finishes. If the source is missing, is not a regular file or cannot be read, it returns
	 * false without touching the destination.
	 */
	public static boolean keyedArchiverCopyFile(String srcPath, String desPath) {
		try {
			File fileSrc = new File(srcPath);
			File fileDes = new File(desPath);
			// All three source checks run before the destination is deleted, so a bad source
			// leaves any existing destination in place.
			if (!fileSrc.exists()) {
				return false;
			}
			if (!fileSrc.isFile()) {
				return false;
			}
			if (!fileSrc.canRead()) {
				return false;
			}

			// Deleting first makes the copy a full replacement; the boolean from delete is not
			// checked.
			if (fileDes.exists()) {
				fileDes.delete();
			}

			// try-with-resources closes both streams even when a read or write throws; the
			// exception then reaches the outer catch and the method returns false.
			try (FileReader readerSrc = new FileReader(fileSrc);
					FileWriter writerDes = new FileWriter(fileDes)) {
				char[] temp = new char[1024];
				int len = 0;
				// read returns -1 at end of stream, which ends the loop; a 2500-char file is
				// copied as chunks of 1024, 1024 and 452 chars.
				while ((len = readerSrc.read(temp)) > 0) {
					writerDes.write(temp, 0, len);
				}

				writerDes.flush();
			}
			return true;
		} catch (Exception theException) {
		}

		return false;
	}

	/**
	 * Best effort: the result of delete and any exception are ignored, so callers cannot tell
	 * whether the file is gone.
	 */
	public static void deleteFile(String path) {
		try {
			new File(path).delete();
		} catch (Exception theException) {
		}
	}
	
	public static native void didPressRateButton();
	public static native void didPressRateLaterButton();

	public static void checkUpdate() {
		PopPoker.getInstance().runOnUiThread(new CheckUpdateTask());
	}
	
	
	
	public static String getAppName() {
		return PopPoker.getInstance().getAppName();
	}
	
	public static String getAppPackageName() {
		return PopPoker.getInstance().getAppPackageName();
	}
	
	public static String getAppVersion() {
		return PopPoker.getInstance().getAppVersion();
	}
	
	public static void openRateUrl() {
		PopPoker.getInstance().runOnUiThread(new OpenRateUrlTask());
	}
	
	public static void showAlert(String title, String msg, String buttonLable) {
		PopPoker.getInstance().runOnUiThread(new ShowAlertTask(title, msg, buttonLable));
	}
	
	public static void openSupportMail(String email, String subject, String message, String chooserTitle) {
        PopPoker.getInstance().runOnUiThread(new OpenSupportMailTask(email, subject, message, chooserTitle));
	}
	
	public static void openUrl(String url) {
		PopPoker.getInstance().runOnUiThread(new OpenUrlTask(url));
	}
	
	/**
	 * Compares the natively supplied language code with the fixed value 2; the native side defines
	 * what the codes mean.
	 */
	public static boolean isChinese() {
		return getCurrentLanguage() == 2;
	}
	
	public static native int getCurrentLanguage();
	public static native String getLocalizedString(String key, String defaultValue);
	
	/**
	 * The posted task goes through PopPoker.onSaveImageDone, which ends in the same native
	 * didSaveImageToAlbum callback used after a successful save, but without a media scan.
	 */
	public static void saveImageToAlbumFailed(String path) {
		PopPoker.getInstance().runOnUiThread(new SaveImageFailedTask(path));
	}

	/**
	 * The posted task asks the media scanner to index the file and then fires the native
	 * didSaveImageToAlbum callback.
	 */
	public static void didSaveImageToAlbum(String path) {
		PopPoker.getInstance().runOnUiThread(new SaveImageToAlbumTask(path));
	}

	/**
	 * No-argument native callback, separate from the static Java didSaveImageToAlbum(String)
	 * above; PopPoker calls it once a save has been handled.
	 */
	public static native void didSaveImageToAlbum();
	
	/**
	 * Compares the full Locale string, so only exact zh_TW or zh_HK count; zh_CN, or a locale
	 * string with extra parts, gives false.
	 */
	public static boolean isTraditionalChineseLanguage() {
		try{
			return Locale.getDefault().toString().equals("zh_TW") || Locale.getDefault().toString().equals("zh_HK");
		}catch (Exception theException) {
		}
		return false;
	}
	
	public static native void didPurchasedAlertDismiss();
	
	/**
	 * Only one waiting screen exists at a time: while a dialog is showing, PopPoker ignores
	 * further calls and keeps the first message.
	 */
	public static void showWaitingScreen(String message) {
		PopPoker.getInstance().runOnUiThread(new ShowProgressDialogTask(message));
	}
	
	/**
	 * Does nothing when no waiting screen is up, because PopPoker checks its dialog field for null
	 * first.
	 */
	public static void dismissWaitingScreen() {
		PopPoker.getInstance().runOnUiThread(new DismissWaitingScreenTask());
	}

	/**
	 * Returns a fixed constant without any lookup.
	 */
	public static int getChannel() {
		return 21;
	}
	
	public static native String getTapjoyAppID();
	
	public static native String getTapjoyAppSecret();
	
	public static void initTapjoy() {
		PopPoker.getInstance().runOnUiThread(new InitTapjoyTask());
	}

	public static void showTapjoyPointsWall() {
		PopPoker.getInstance().runOnUiThread(new ShowTapjoyPointsWallTask());
	}
	
	public static native void didGetTapjoyPoints(int points);
	
	public static native void didShowTapjoyPointWall();
	
	/**
	 * Returns false when the connectivity service is missing, when there is no active network, or
	 * when the active network is not connected; otherwise it returns true.
	 */
	public static boolean isInternetAvailable() {
		NetworkInfo theInfo;
		try {
			ConnectivityManager manager = (ConnectivityManager) PopPoker.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}
			theInfo = manager.getActiveNetworkInfo();
			if (theInfo == null || !theInfo.isConnected()) {
				return false;
			}

			return true;
		} catch (Exception theException) {
		}

		// An error while checking counts as available
		return true;
	}

	/**
	 * Reads AdsManager state directly on the calling thread without posting to the UI thread.
	 */
	public static boolean isDisplayingBannerAd() {
		return AdsManager.getInstance().isBannerVisible();
	}
	
	public static native String getYouMiAppID();
	
	public static native String getYouMiAppSecret();
	
	public static void initYouMiWall() {
		PopPoker.getInstance().runOnUiThread(new InitYouMiWallTask());
	}
	
	public static void showYouMiWall() {
		PopPoker.getInstance().runOnUiThread(new ShowYouMiWallTask());
	}
	
	public static native void didGetYouMiWallPoints(int points);
	
	public static native void didShowTapjoyVideoAd();
	
	public static void showTapjoyVideoAd() {
		PopPoker.getInstance().runOnUiThread(new ShowTapjoyVideoAdTask());
	}
	
	public static void openAppStore(String packageName) {
		PopPoker.getInstance().runOnUiThread(new OpenAppStoreTask(packageName));
	}
	
	public static void showMoreGamesPage() {
		PopPoker.getInstance().runOnUiThread(new ShowMoreGamesTask());
	}

	public static int getAndroidPNotchHeight() {
		return DeviceNotchHelper.getNotchHeight();
	}

	public static void initWapsAd() {
		PopPoker.getInstance().runOnUiThread(new InitWapsAdTask());
	}

	public static void showWapsWall() {
		PopPoker.getInstance().runOnUiThread(new ShowWapsWallTask());
	}

	public static native void didGetWapsWallPoints(int points);

	public static native String getWapsAppID();

	public static native String getDefaultAdmobInterstitialID();

	public static native String getDefaultAdmobBannerID();

	public static native String getChartboostAppID();

	public static native String getChartboostAppSecret();

	public static native String getDefaultAdmobVideoID();

	/**
	 * Native callbacks that report video-ad events, each for the placement number passed in.
	 */
	public static native void videoAdsDidCache(int placement);
	public static native void videoAdsDidShow(int placement);
	public static native void videoAdsDidDismiss(int placement);
	public static native void videoAdsCompleted(int placement);
	public static native void videoAdsPlayFailed(int placement);

	public static void initInterstitalAd() {
		PopPoker.getInstance().runOnUiThread(new InitInterstitialAdTask());
	}

	public static void initializeAds() {
		PopPoker.getInstance().runOnUiThread(new InitializeAdsTask());
	}

	public static native String getAdmobLevelBeginInterstitialID();

	public static void initLiMei() {
		PopPoker.getInstance().runOnUiThread(new InitLiMeiTask());
	}

	public static native String getLiMeiWallUnitID();

	public static void showLiMeiPointWall() {
		PopPoker.getInstance().runOnUiThread(new ShowLiMeiPointWallTask());
	}

	public static native void didShowLiMeiPointWall();

	public static native void didGetLiMeiPoints(int points);

	public static void showInHouseAd() {
		PopPoker.getInstance().runOnUiThread(new ShowInHouseAdTask());
	}

	public static native boolean isChartboostEnable();

	/**
	 * Reads whether the level-begin interstitial is loaded, then posts the show task either way.
	 * The returned flag reflects the state at call time, before the show runs on the UI thread.
	 */
	public static boolean showInterstitialLevelBeginAd() {
		boolean result = AdsManager.getInstance().isLevelBeginInterstitialLoaded();
		PopPoker.getInstance().runOnUiThread(new LevelBeginShowRunnable());
		return result;
	}

	public static void sendGDPRResult(boolean isSelectAllRelevant) {
		PopPoker.getInstance().runOnUiThread(new SendGDPRResultTask(isSelectAllRelevant));
	}

	public static void openGDPRPrivacyPolicyUrl() {
		PopPoker.getInstance().runOnUiThread(new OpenPrivacyPolicyTask());
	}

	public static void openGDPRTermsOfServicesUrl() {
		PopPoker.getInstance().runOnUiThread(new OpenTermsOfServiceTask());
	}

	/**
	 * Returns true when the default Locale's country is one of 27 two-letter codes checked in
	 * turn. Any other country, a null country or an exception gives false.
	 */
	public static boolean isGDPRCountry() {
		try{
			String countryCode = Locale.getDefault().getCountry();
			if(countryCode == null) {
				return false;
			}
			if(countryCode.equals("FR")) {
				return true;
			}
			if(countryCode.equals("DE")) {
				return true;
			}
			if(countryCode.equals("IT")) {
				return true;
			}
			if(countryCode.equals("NL")) {
				return true;
			}
			if(countryCode.equals("LU")) {
				return true;
			}
			if(countryCode.equals("BE")) {
				return true;
			}
			if(countryCode.equals("DK")) {
				return true;
			}
			if(countryCode.equals("IE")) {
				return true;
			}
			if(countryCode.equals("GR")) {
				return true;
			}
			if(countryCode.equals("PT")) {
				return true;
			}
			if(countryCode.equals("ES")) {
				return true;
			}
			if(countryCode.equals("AT")) {
				return true;
			}
			if(countryCode.equals("SE")) {
				return true;
			}
			if(countryCode.equals("FI")) {
				return true;
			}
			if(countryCode.equals("MT")) {
				return true;
			}
			if(countryCode.equals("CY")) {
				return true;
			}
			if(countryCode.equals("PL")) {
				return true;
			}
			if(countryCode.equals("HU")) {
				return true;
			}
			if(countryCode.equals("SK")) {
				return true;
			}
			if(countryCode.equals("CZ")) {
				return true;
			}
			if(countryCode.equals("SI")) {
				return true;
			}
			if(countryCode.equals("EE")) {
				return true;
			}
			if(countryCode.equals("LV")) {
				return true;
			}
			if(countryCode.equals("LT")) {
				return true;
			}
			if(countryCode.equals("RO")) {
				return true;
			}
			if(countryCode.equals("BG")) {
				return true;
			}
			if(countryCode.equals("HR")) {
				return true;
			}
		}catch (Exception e) {

		}
		return false;
	}

	/**
	 * Returns false only when the default language is "id"; any other language, a null language or
	 * an exception keeps the default of true.
	 */
	public static boolean isInitiativeInviteRateUs() {
		boolean result = true;
		try{
			String language = Locale.getDefault().getLanguage();
			if(language == null) {
				return true;
			}
			if(language.equals("id")) {
				return false;
			}
		}catch (Exception e) {

		}
		return result;
	}

	public static native String getDefaultAdmobAppID();

	public static native String getAdmobRewardInterstitialID();

	public static native int getInterstitialPriority();

	public static void prepareRewardedInterstitial() {
		PopPoker.getInstance().runOnUiThread(new RewardInterstitialPreloadRunnable());
	}

	/**
	 * Same pattern as showInterstitialLevelBeginAd: availability is read first and the show task
	 * is posted regardless, so the flag only says whether an ad was loaded when the call was made.
	 */
	public static boolean showRewardedInterstitialAd() {
		boolean result = isRewardInterstitialAdAvailble();
		PopPoker.getInstance().runOnUiThread(new RewardInterstitialShowRunnable());
		return result;
	}

	/**
	 * An exception from AdsManager, including one from getInstance, counts as not available.
	 */
	public static boolean isRewardInterstitialAdAvailble() {
		try {
			return AdsManager.getInstance().isRewardInterstitialLoaded();
		}catch (Exception e) {
			return false;
		}

	}

	public static native void rewardInterstitialAdsDidCache();

	public static native void rewardInterstitialAdsDidShow();

	public static native void rewardInterstitialAdsDidDismiss();

	public static native void rewardInterstitialAdsCompleted();

	public static void setVideoAdsSoundEnable(boolean enable) {
		PopPoker.getInstance().runOnUiThread(new SetVolumeRunnable(enable));
	}

	public static native boolean isVideoAdsSoundEnable();

	public static native boolean isIAPUseSystemUI();

	/**
	 * Returns false for a null name and for any exception, both here and inside
	 * PopPoker.isPackageInstalled.
	 */
	public static boolean isInstalledApp(String appPackageName) {
		try {
			return PopPoker.isPackageInstalled(appPackageName);
		} catch (Exception e) {
			return false;
		}
	}

	public static native void didPurchaseProduct(String productName, String productIdentifier, int productType);

	public static native void purchaseProductFailed(String productName, String productIdentifier, int productType);

	public static native void didUpdateAllLocalizedPrice(String[] productIdentifiers, String[] priceStrings);

	public static native void updateAllLocalizedPriceFailed(String productName);

	public static void restorePurchased() {
		PopPoker.getInstance().runOnUiThread(new RestorePurchasedTask());
	}

	public static void requestLocalizedPrice(String[] productIdentifiers, String[] productNames) {
		PopPoker.getInstance().runOnUiThread(new RequestLocalizedPriceTask(productIdentifiers, productNames));
	}

	public static void purchaseProduct(String productName, boolean isconsumable) {
		PopPoker.getInstance().runOnUiThread(new PurchaseProductTask(productName, isconsumable));
	}

	public static void initIAP() {
		PopPoker.getInstance().runOnUiThread(new InitIAPTask());
	}

	public static native boolean isConsumableProduct(String productName);

	public static native String getGooglePlayIABPaySecretKey();

	public static native String getGooglePlayIABBase64Key();

	public static void postFirebaseEvents(String eventName) {

	}

	public static void umengReportEvent(String eventName) {

	}

	public static void trackPayEvnts(String eventName, float reward) {

	}

	public static void cancelAllLocalNotifications() {
		PopPoker.getInstance().runOnUiThread(new CancelAllLocalNotificationsTask());
	}

	public static void scheduleLocalNotification(double aDelay, String aMsg) {
		PopPoker.getInstance().runOnUiThread(new ScheduleLocalNotificationTask(aDelay, aMsg));
	}

	public static native void postWillDismissBannerAdNotification();

	public static native void postWillShowBannerAdNotification();

	/**
	 * Returns whether the interstitial was loaded at call time; showing happens later on the UI
	 * thread, even when the flag is false.
	 */
	public static boolean showInterstitialAd() {
		boolean result = AdsManager.getInstance().isInterstitialLoaded();
		PopPoker.getInstance().runOnUiThread(new InterstitialShowRunnable());
		return result;
	}

	/**
	 * There are four ways to show the banner: at the top, at the bottom, at a given y, or at a
	 * given x and y. Each one only posts a task.
	 */
	public static void showBannerAd() {
		PopPoker.getInstance().runOnUiThread(new BannerShowTopRunnable());
	}

	public static void showBannerAdOnBottom() {
		PopPoker.getInstance().runOnUiThread(new BannerShowBottomRunnable());
	}

	public static native void setBannerAdHeightInternal(float y, float height);

	public static void showBannerAd(float y) {
		PopPoker.getInstance().runOnUiThread(new ShowBannerAdHeightTask(y));
	}

	public static void showBannerAd(float x, float y) {
		PopPoker.getInstance().runOnUiThread(new ShowBannerAdSizeTask(x, y));
	}

	public static void dismissBannerAd() {
		PopPoker.getInstance().runOnUiThread(new DismissBannerAdTask());
	}

	/**
	 * Mind the argument order: the task takes (message, positive, negative), so rate becomes the
	 * positive button and cancel the negative one.
	 */
	public static void showAlertRate(String aMsg, String cancel, String rate) {
		PopPoker.getInstance().runOnUiThread(new ShowAlertRateTask(aMsg, rate, cancel));
	}

	public static void gameExit() {
		PopPoker.getInstance().runOnUiThread(new GameExitTask());
	}

	public static void prepareVideoAds() {
		PopPoker.getInstance().runOnUiThread(new RewardedVideoLoadRunnable());
	}

	/**
	 * Returns rewarded-video availability at call time; the show task is posted even when the
	 * result is false.
	 */
	public static boolean showVideoAd() {
		boolean result = isVideoAdAvailable();
		PopPoker.getInstance().runOnUiThread(new RewardedVideoShowRunnable());
		return result;
	}

	/**
	 * An exception from AdsManager counts as no video available.
	 */
	public static boolean isVideoAdAvailable() {
		try {
			return AdsManager.getInstance().isRewardedVideoLoaded();
		}catch (Exception e) {
			return false;
		}

	}
}
