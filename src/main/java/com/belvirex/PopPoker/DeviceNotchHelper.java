package com.belvirex.PopPoker;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Screen facts for the game and the ads: the notch, the full screen height, and whether the ads
 * SDK runs on this device.
 */
public class DeviceNotchHelper {
    /**
     * The top display-cutout inset in pixels from API 28; 0 below it, or with no cutout.
     */
    public static int getNotchHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        try {
            WindowInsets insets = PopPoker.getInstance().getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            return cutout == null ? 0 : cutout.getSafeInsetTop();
        } catch (Exception theException) {
        }
        return 0;
    }

    /**
     * API 19 and 20 still run interstitials and video (AdsManager only drops banners there), so
     * ads run from API 19 up.
     */
    public static boolean isAdsSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * The display's full height in pixels, system bars included, as the immersive game covers it.
     */
    public static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        PopPoker.getInstance().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
