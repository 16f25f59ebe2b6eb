/*
 * Forwards each banner and interstitial AdListener callback to an AdsManager, tagged with the ad
 * type given at construction so one manager can tell which ad fired. Every callback does nothing
 * when the owner is null.
 */
package com.belvirex.PopPoker;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {
    /**
     * Left at the int default of 0, so the three type codes are 0, 1 and 2.
     */
    static int TYPE_BANNER;
    static int TYPE_INTERSTITIAL = 1;
    static int TYPE_LEVEL_BEGIN_INTERSTITIAL = 2;
    private AdsManager owner = null;
    private int adType = TYPE_BANNER;

    public AdListenerAdapter(AdsManager owner, int adType) {
        this.owner = owner;
        this.adType = adType;
    }

    @Override
    public void onAdClosed() {
        if (owner != null) {
            owner.onAdClosed(adType);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (owner != null) {
            owner.onAdLoadFailed(adType, errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (owner != null) {
            owner.onAdLeftApplication(adType);
        }
    }

    @Override
    public void onAdLoaded() {
        if (owner != null) {
            owner.onAdLoaded(adType);
        }
    }

    @Override
    public void onAdOpened() {
        if (owner != null) {
            owner.onAdOpened(adType);
        }
    }
}
