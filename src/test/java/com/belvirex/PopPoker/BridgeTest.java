/*
 * Exercises LDJniHelper's non-billing calls from the Java side: links, alerts, the waiting screen,
 * files and folders, locale and device queries, and exit. Each test calls a static bridge method
 * and then inspects what Robolectric recorded, such as the next started activity, the latest
 * dialog or files on disk. Callbacks to native code are checked in ShadowLDJniHelper.calls, after
 * idle() where the answer is posted to the main looper.
 */
package com.belvirex.PopPoker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.cocos2dx.lib.ShadowLDJniHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;

public class BridgeTest extends PopPokerTestCase {
	/**
	 * Takes the next started activity off Robolectric's queue, so successive calls must follow the
	 * order in which the intents were started. It fails unless the intent is ACTION_VIEW, then
	 * returns its data URI.
	 */
	private String nextView() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void linksStartTheirViewIntents() {
		LDJniHelper.openUrl("https://example.com/news");
		assertEquals("https://example.com/news", nextView());
		// The rate link is a market: URI for the app's own package, while openAppStore uses the
		// package it is given.
		LDJniHelper.openRateUrl();
		assertEquals("market://details?id=com.belvirex.PopPoker", nextView());
		LDJniHelper.openAppStore("com.example.other");
		assertEquals("market://details?id=com.example.other", nextView());
		LDJniHelper.showMoreGamesPage();
		assertEquals("http://moregames.example/android/More.htm", nextView());
		LDJniHelper.openGDPRPrivacyPolicyUrl();
		assertEquals("http://about.gamestudio.example/PrivacyPolicy.html", nextView());
		LDJniHelper.openGDPRTermsOfServicesUrl();
		assertEquals("http://about.gamestudio.example/TermsOfUse.html", nextView());
	}

	@Test
	public void alertShowsAndItsDismissalReachesNativeCode() {
		LDJniHelper.showAlert("Title", "Message", "OK");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Running the looper before the click shows that the alert's appearance alone sends
		// nothing. Only the click and the next idle() produce didPurchasedAlertDismiss.
		idle();
		assertTrue(ShadowLDJniHelper.calls.isEmpty());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("didPurchasedAlertDismiss"), ShadowLDJniHelper.calls);
	}

	@Test
	public void rateAlertButtonsReachNativeCode() {
		// The second and third arguments become the negative and positive button labels, and the
		// title comes out as the app name, PopPoker.
		LDJniHelper.showAlertRate("Like it?", "Cancel", "Rate");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("PopPoker", shadowOf(dialog).getTitle());
		assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// A second alert is needed for the negative button because the first one closes on its
		// click. The calls list keeps both presses in click order.
		LDJniHelper.showAlertRate("Like it?", "Cancel", "Rate");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Arrays.asList("didPressRateButton", "didPressRateLaterButton"), ShadowLDJniHelper.calls);
	}

	@Test
	public void supportMailOpensAChooserWithThePhoneInfo() {
		// The chooser wraps an ACTION_SEND intent, and its body is the given text followed
		// directly by "Phone: ".
		LDJniHelper.openSupportMail("help@example.com", "Help", "It broke. ", "Send with");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("It broke. Phone: "));
	}

	@Test
	public void waitingScreenShowsOneProgressDialogAtATime() {
		LDJniHelper.showWaitingScreen("Loading");
		Dialog first = ShadowDialog.getLatestDialog();
		// A second request while one dialog is showing keeps the first dialog and its message.
		// Only after dismissWaitingScreen does the next request build a new dialog.
		LDJniHelper.showWaitingScreen("Again");
		assertEquals(first, ShadowDialog.getLatestDialog());
		assertTrue(first instanceof ProgressDialog && first.isShowing());
		assertEquals("Loading", shadowOf((ProgressDialog) first).getMessage());
		LDJniHelper.dismissWaitingScreen();
		assertFalse(first.isShowing());
		LDJniHelper.showWaitingScreen("Next");
		assertNotSame(first, ShadowDialog.getLatestDialog());
	}

	@Test
	public void filesAreCopiedDeletedAndFoldersMade() throws Exception {
		File dir = activity.getFilesDir();
		File src = new File(dir, "save.plist");
		File des = new File(dir, "copy.plist");
		Files.write(src.toPath(), "<plist>keyed</plist>".getBytes("UTF-8"));
		assertTrue(LDJniHelper.keyedArchiverCopyFile(src.getPath(), des.getPath()));
		assertEquals("<plist>keyed</plist>", new String(Files.readAllBytes(des.toPath()), "UTF-8"));
		LDJniHelper.deleteFile(des.getPath());
		assertFalse(des.exists());

		// Every folder sits under a gamestudio directory on external storage, and asking for a
		// path also creates the folder.
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/";
		assertEquals(root + "com.belvirex.PopPoker/LDAdKit", LDJniHelper.getLDAdKitFolderPath());
		// A .nomedia file tells the Android media scanner to skip a folder. The ad and Facebook
		// folders get one, and the album folder must not, as the last check keeps.
		assertTrue(new File(root + "com.belvirex.PopPoker/LDAdKit/.nomedia").isFile());
		assertEquals(root + "com.belvirex.PopPoker/LDFacebook", LDJniHelper.getFacebookPictureFolderPath());
		assertTrue(new File(root + "com.belvirex.PopPoker/LDFacebook/.nomedia").isFile());
		assertEquals(root + "PopPoker", LDJniHelper.getImageAlbumFolderPath());
		assertTrue(new File(root + "PopPoker").isDirectory());
		assertFalse(new File(root + "PopPoker/.nomedia").exists());
	}

	@Test
	public void copyRefusesAMissingSourceOrAFolderAndKeepsTheDestination() throws Exception {
		File dir = activity.getFilesDir();
		File des = new File(dir, "kept.plist");
		Files.write(des.toPath(), "old".getBytes("UTF-8"));
		// A missing source and a directory source both return false, and in neither case is the
		// existing destination removed.
		assertFalse(LDJniHelper.keyedArchiverCopyFile(new File(dir, "missing").getPath(), des.getPath()));
		assertFalse(LDJniHelper.keyedArchiverCopyFile(dir.getPath(), des.getPath()));
		assertTrue(des.exists());
	}

	@Test
	public void bothSaveToAlbumCallsEndInNativeCode() {
		LDJniHelper.didSaveImageToAlbum("/sdcard/a.png");
		LDJniHelper.saveImageToAlbumFailed("/sdcard/b.png");
		// Success and failure both report didSaveImageToAlbum to native code, but only the saved
		// path is handed to the media scanner.
		assertEquals(Arrays.asList("didSaveImageToAlbum", "didSaveImageToAlbum"), ShadowLDJniHelper.calls);
		assertEquals(Collections.singleton("/sdcard/a.png"), ShadowMediaScannerConnection.getSavedPaths());
	}

	@Test
	public void localeQueriesFollowTheDefaultLocale() {
		// isChinese follows the native getCurrentLanguage value: true for 2, false for 1.
		ShadowLDJniHelper.values.put("getCurrentLanguage", 2);
		assertTrue(LDJniHelper.isChinese());
		ShadowLDJniHelper.values.put("getCurrentLanguage", 1);
		assertFalse(LDJniHelper.isChinese());

		Locale.setDefault(new Locale("zh", "TW"));
		assertTrue(LDJniHelper.isTraditionalChineseLanguage());
		// zh_TW answers true, but the same country with a Hant script subtag answers false, and so
		// does zh_CN.
		Locale.setDefault(Locale.forLanguageTag("zh-Hant-TW"));
		assertFalse(LDJniHelper.isTraditionalChineseLanguage());
		Locale.setDefault(new Locale("zh", "CN"));
		assertFalse(LDJniHelper.isTraditionalChineseLanguage());

		for (String country : new String[] {"FR", "DE", "HR", "BG", "SE"}) {
			// With a made-up language, EU member countries answer true. With English, GB, US, CH
			// and an empty country answer false.
			Locale.setDefault(new Locale("xx", country));
			assertTrue(country, LDJniHelper.isGDPRCountry());
		}
		for (String country : new String[] {"GB", "US", "CH", ""}) {
			Locale.setDefault(new Locale("en", country));
			assertFalse(country, LDJniHelper.isGDPRCountry());
		}

		// The default is still English with an empty country, left by the loop above, and it
		// answers true. id_ID answers false.
		assertTrue(LDJniHelper.isInitiativeInviteRateUs());
		Locale.setDefault(new Locale("id", "ID"));
		assertFalse(LDJniHelper.isInitiativeInviteRateUs());
		// Locale.setDefault is JVM-wide, so the test puts Locale.US back for the tests that
		// follow.
		Locale.setDefault(Locale.US);
	}

	@Test
	public void deviceQueriesAnswerForTheDevice() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// True for a connected active network, false for a disconnected one or for none at all.
		assertTrue(LDJniHelper.isInternetAvailable());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(LDJniHelper.isInternetAvailable());
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(LDJniHelper.isInternetAvailable());

		// Follows the package manager's installed list, and answers false for a null package name.
		assertFalse(LDJniHelper.isInstalledApp("com.example.friend"));
		PackageInfo friend = new PackageInfo();
		friend.packageName = "com.example.friend";
		shadowOf(activity.getPackageManager()).installPackage(friend);
		assertTrue(LDJniHelper.isInstalledApp("com.example.friend"));
		assertFalse(LDJniHelper.isInstalledApp(null));

		assertEquals(21, LDJniHelper.getChannel());
		assertEquals(0, LDJniHelper.getAndroidPNotchHeight());
	}

	@Test
	public void gameExitFinishesTheActivity() {
		LDJniHelper.gameExit();
		assertTrue(activity.isFinishing());
	}
}
