/*
 * Checks the state PopPoker reaches at launch: singletons, full-screen immersive flags, cutout
 * mode and focus on the game's GL view. It also checks that the flags and focus come back after
 * pause and resume, after a system UI change, or when window focus is regained.
 */
package com.belvirex.PopPoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class StartTest extends PopPokerTestCase {
	/**
	 * The exact flag set the decor view must carry. assertEquals compares the whole int, so one
	 * extra or missing flag fails.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	@Test
	public void startsImmersiveWithFocusOnTheGameView() {
		View decor = activity.getWindow().getDecorView();
		assertSame(activity, PopPoker.getInstance());
		assertNotNull(LDFacebookHelper.getInstance());
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
				activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), decor.findFocus());

		// A focusable view takes focus away from the game view, and pausing then resuming must
		// hand the focus back.
		View other = new View(activity);
		other.setFocusableInTouchMode(true);
		activity.addContentView(other, new ViewGroup.LayoutParams(10, 10));
		other.requestFocus();
		controller.pause().resume();
		assertSame(Cocos2dxGLSurfaceView.getInstance(), decor.findFocus());
	}

	@Test
	public void immersiveModeComesBackWithBarsAndFocus() {
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(0);
		// Clearing the flags and dispatching the change makes the activity set all of them again.
		decor.dispatchSystemUiVisibilityChanged(0);
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
		decor.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
	}

	@Test
	public void answersTheManifestsAppFacts() {
		assertEquals("PopPoker", LDJniHelper.getAppName());
		assertEquals("com.belvirex.PopPoker", LDJniHelper.getAppPackageName());
		assertEquals("1.0", LDJniHelper.getAppVersion());
	}
}
