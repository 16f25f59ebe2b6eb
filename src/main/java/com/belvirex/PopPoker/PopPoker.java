/*
 * Main game activity, built on Cocos2dxActivity and reached from anywhere through getInstance,
 * which casts the Cocos2dx context. It keeps the window fullscreen and immersive. It passes pause
 * and resume to AdsManager and LDFacebookHelper, and activity results to ActivityResultHelper and
 * LDFacebookHelper. It also offers helpers that bridge tasks call on the UI thread: opening web
 * and store pages, mail, alert and progress dialogs, app metadata and folders on external storage.
 * The only instance state is progressDialog, which showProgressDialog sets and
 * dismissProgressDialog clears. Most helpers catch and drop failures, so callers get null, false
 * or nothing instead of an exception.
 */
package com.belvirex.PopPoker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PopPoker extends org.cocos2dx.lib.Cocos2dxActivity {
	
	/**
	 * Non-null only while a waiting dialog is on screen; it is read and written only by tasks
	 * posted to the UI thread.
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * Builds the system UI flags by API level: below 16 only the navigation bar is hidden; from 16
	 * the layout is also stable and fullscreen; from 19 sticky immersive mode is added. With force
	 * set, a listener is installed that receives the same decor view and flags.
	 */
	public void setImmersiveMode(boolean force) {
		try {
			final View decor = getWindow().getDecorView();
			int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// This is an assignment, not an OR: the five flags replace the base value, which
				// is among them.
				flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			decor.setSystemUiVisibility(flags);

			// onCreate passes true once; focus changes pass false, so the flags are reapplied
			// without creating another listener.
			if (force) {
				decor.setOnSystemUiVisibilityChangeListener(new ImmersiveModeVisibilityListener(this, decor, flags));
			}
		} catch (Exception theException) {
		}
	}

	/**
	 * MultiDex.install needs the base context that super.attachBaseContext sets, so it must come
	 * second; it lets classes from secondary dex files load.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		androidx.multidex.MultiDex.install(this);
	}
	
	public static PopPoker getInstance() {
		return (PopPoker)org.cocos2dx.lib.Cocos2dxActivity.getContext();
	}
	
	public void onEmptyHook() {
		
	}
	
    /**
     * ActivityResultHelper sees each result before the framework does, and LDFacebookHelper sees
     * it after.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
    	super.onActivityResult(requestCode, resultCode, data);
    	LDFacebookHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// Load AsyncTask on the main thread before anything else
			Class.forName("android.os.AsyncTask");
		} catch(Throwable e) {
		}

		super.onCreate(savedInstanceState);
		
		// When this activity is not the root of its task, the Facebook, immersive and cutout setup
		// below is skipped; super.onCreate has already run by then.
		if (!isTaskRoot()) {
			return;
		}

		LDFacebookHelper.init(this.getApplicationContext());
		setImmersiveMode(true);

		// From API 28, short-edges cutout mode lets the window draw into a display cutout on the
		// short edges, in line with the fullscreen flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(layoutParams);
		}
	}
	
	public void showInHouseAd() {
	}
	
	/**
	 * Each call sits in its own try, so a failure in the ad or Facebook code cannot stop the next
	 * call or super.onPause.
	 */
	@Override
	public void onPause() {
		try {
			AdsManager.getInstance().pauseAds(this);
		}catch (Exception e) {
			
		}	
		try {
			LDFacebookHelper.onPause(this);
		}catch (Exception e) {
			
		}
		
		super.onPause();
	}

	@Override
	public void onResume() {
		try {
			AdsManager.getInstance().resumeAds(this);
		}catch (Exception e) {
			
		}
		try {
			LDFacebookHelper.onResume(this);
		}catch (Exception e) {
			
		}
		
		// Gives focus back to the Cocos2dx GL view when that view exists and does not already hold
		// focus.
		try {
			if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance() && Cocos2dxGLSurfaceView.getInstance() != null) {
				Cocos2dxGLSurfaceView.getInstance().requestFocus();
			}
		} catch (Exception theException) {
		}
		
		// Ads and Facebook resume before super.onResume, mirroring onPause, where they pause
		// before super.onPause.
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
    /**
     * Each time the window regains focus, the immersive flags are reapplied.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {                
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
        	setImmersiveMode(false);
        }
    }

	/**
	 * If no app can handle the URL, or the URL is null, the exception is swallowed and nothing
	 * opens.
	 */
	public void openUrl(String url) {
		try {
			Uri uri = Uri.parse(url);
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
		}catch (Exception theException) {
		}
	}

	/**
	 * Loads the app label through PackageManager and returns null on any failure;
	 * getImageAlbumFolderPath and ShowAlertRateTask pass that null on.
	 */
	public String getAppName() {
		try {
			PackageManager theManager = getPackageManager();
			PackageInfo theInfo = theManager.getPackageInfo(getApplication().getPackageName(), 0);
			String theName = theInfo.applicationInfo.loadLabel(getPackageManager()).toString();
			return theName;
		} catch (Exception theException) {
		}
		return null;
	}
	
	public void openPrivacyPolicy() {
		try {
			Uri uri = Uri.parse("http://about.gamestudio.example/PrivacyPolicy.html");
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
		}catch (Exception theException) {
		}
	}

	public void openTermsOfService() {
		try {
			Uri uri = Uri.parse("http://about.gamestudio.example/TermsOfUse.html");
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
		}catch (Exception theException) {
		}	
	}
	
	public void openMoreGames() {
		try {
			
			Uri uri = Uri.parse("http://moregames.example/android/More.htm");
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
		}catch (Exception theException) {
		}
	}

	
	/**
	 * Tries the market: scheme first; if no app handles it, startActivity throws and the Play
	 * Store web page opens instead. A second failure is ignored.
	 */
	public void openRateApp() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getInstance().getPackageName())));
		} catch (Exception theException) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getInstance().getPackageName())));
			}catch (Exception thException1) {
			}
		}
	}

	/**
	 * Uses the same two-step fallback as openRateApp, but for any given package.
	 */
	public void openAppStore(String packageName) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (Exception theException) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
			}catch (Exception thException1) {
			}
		}
	}
	
	/**
	 * Reads the name from the PackageInfo of this app's own package and returns null if the lookup
	 * fails.
	 */
	public String getAppPackageName() {
		try {
			PackageManager theManager = getPackageManager();
			PackageInfo theInfo = theManager.getPackageInfo(getApplication().getPackageName(), 0);
			return theInfo.packageName;
		} catch (Exception theException) {
		}
		return null;
	}
	
	public String getAppVersion() {
		try {
			PackageManager theManager = getPackageManager();
			PackageInfo theInfo = theManager.getPackageInfo(getApplication().getPackageName(), 0);
			return theInfo.versionName;
		} catch (Exception theException) {
		}
		return null;
	}
	
	/**
	 * Device details are appended straight after the message with no separator: for the message
	 * "Hi" the body becomes "HiPhone: <model>\nOS Version: <sdk>,<release>". A chooser lets the
	 * user pick the sending app, and any failure is dropped.
	 */
	public void sendSupportMail(final String receiver, final String subject, final String message, final String chooserTitle) {
		try {
			String emailText = message ;
			String phoneInfo = "Phone: " + android.os.Build.MODEL + "\nOS Version: " + android.os.Build.VERSION.SDK_INT + "," + android.os.Build.VERSION.RELEASE;

			emailText += phoneInfo;

			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("plain/text");
			// EXTRA_EMAIL expects a String array, even for a single receiver.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ receiver});
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + emailText);            
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			startActivity(Intent.createChooser(emailIntent, chooserTitle));
		} catch (Exception theException) {
		}
	}
	
	/**
	 * Both branches build the same one-button dialog and differ only in the listener: the
	 * builder's setOnDismissListener exists from API 17, so older devices get a cancel listener
	 * instead.
	 */
	public void showAlertDialog(String title, String msg, String button) {
		try {
			AlertDialog.Builder builder;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				builder = new AlertDialog.Builder(this);
				builder.setTitle(title);
				builder.setMessage(msg);
				// A null click listener still closes the dialog when the button is pressed.
				builder.setPositiveButton(button, null);
				builder.setOnCancelListener(new AlertCancelListener(this));
			} else {
				builder = new AlertDialog.Builder(this);
				builder.setTitle(title);
				builder.setMessage(msg);
				builder.setPositiveButton(button, null);
				builder.setOnDismissListener(new AlertDismissListener(this));
			}
			builder.show();
		}catch (Exception theException) {
		}
	}
	
	/**
	 * Static, so it works without an instance; it scans the whole installed list in order and
	 * compares names exactly. Null input, a null list or any exception gives false.
	 */
	public static boolean isPackageInstalled(String packagename) {
		if (packagename == null) {
			return false;
		}

		
		try {
			Context context = org.cocos2dx.lib.Cocos2dxActivity.getContext();
			List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).packageName.equals(packagename)) {
						return true;
					}	
				}	
			}
		} catch (Exception theException) {
		}	
		
		return false;
	}
	
	/**
	 * Reports through the same native callback as scanMediaAfterSave but runs no media scan;
	 * SaveImageFailedTask is what calls it.
	 */
	public void onSaveImageDone(String path) {
		LDJniHelper.didSaveImageToAlbum();
	}
	
	/**
	 * The native callback fires even when the scan throws.
	 */
	public void scanMediaAfterSave(final String theImagePath) {
		try {
			// scanFile runs asynchronously and is given no MIME types and no callback, so the
			// native callback below does not wait for indexing to finish.
			MediaScannerConnection.scanFile(getContext(), new String[] { theImagePath }, null, null);
		}catch (Exception theExceptioN) {
		}	
		
		LDJniHelper.didSaveImageToAlbum();
	}

	/**
	 * Builds <external storage>/gamestudio/<package>/LDFacebook, creates it if needed and adds an
	 * empty .nomedia file so media scanners skip its images. Both steps repeat on every call and
	 * do nothing once done; the path is returned even if they fail.
	 */
	public String getFacebookPictureFolderPath() {
		final String theImagesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/" + getPackageName() + "/LDFacebook";
		
		File theDirectory = new File(theImagesPath);
		try {
			theDirectory.mkdirs();
		} catch (Exception theException) {
		}

		try {
			File theNoMediaFile = new File(theImagesPath + "/.nomedia");
			if (!theNoMediaFile.exists()) {
				theNoMediaFile.createNewFile();
			}
		} catch (Exception theException) {
		}
		return theImagesPath;
	}


	/**
	 * The guard keeps a single dialog: a call made while one is showing is ignored, message and
	 * all. The dialog is not cancelable, so it stays until dismissProgressDialog runs.
	 */
	public void showProgressDialog(String theMessage) {
		try {
			if (progressDialog != null) {
				return;
			}

			progressDialog = new ProgressDialog(PopPoker.this);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(theMessage);
			progressDialog.show();
		} catch (Exception theException) {
		}	
	}
	
	/**
	 * Clearing the field after dismiss lets the next showProgressDialog create a new dialog; when
	 * no dialog exists the call does nothing.
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception theException) {
		}
	}
	
	/**
	 * Same layout and .nomedia handling as getFacebookPictureFolderPath, under an LDAdKit folder
	 * instead.
	 */
	public String getLDAdKitFolderPath() {
		final String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/" + getPackageName() + "/LDAdKit";
		
		final File filePath = new File(imagePath);
		try {
			filePath.mkdirs();
		} catch (Exception thExceptioN) {
		}

		try {
			File theNoMediaFile = new File(imagePath + "/.nomedia");
			if (!theNoMediaFile.exists()) {
				theNoMediaFile.createNewFile();
			}
		} catch (Exception thException) {
		}
		return imagePath;
	}
	
	/**
	 * No .nomedia file is added here, so saved images stay visible to gallery apps. The folder
	 * name comes from getAppName, and a null name is concatenated as the text null.
	 */
	public String getImageAlbumFolderPath() {
		final String theImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/" + getAppName();
		final File theFilePath = new File(theImagePath);
		try {
			theFilePath.mkdirs();
		}catch (Exception theExceptioN) {
		}
		return theFilePath.getAbsolutePath();
	}
	
    public void scheduleLocalNotification(double aDelay, String aMsg) {
    }
}
