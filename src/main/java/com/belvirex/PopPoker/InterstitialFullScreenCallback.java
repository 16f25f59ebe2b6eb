/*
 * Full-screen callback for the rewarded interstitial that turns show and dismiss events into game
 * notifications through runOnGLThread. Dismissal sets the owner's interstitialClosed flag. If
 * interstitialRewarded was already set, both flags reset and one runnable reports completion and
 * dismissal. Otherwise only dismissal is sent and the closed flag stays set for a late reward.
 */
package com.belvirex.PopPoker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialFullScreenCallback extends FullScreenContentCallback {
    final AdsManager owner;

    InterstitialFullScreenCallback(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            this.owner.interstitialClosed = true;
            if (this.owner.interstitialRewarded) {
                this.owner.interstitialRewarded = false;
                this.owner.interstitialClosed = false;
                PopPoker.getInstance().runOnGLThread(new RewardInterstitialDismissedRunnable(this));
            } else {
                PopPoker.getInstance().runOnGLThread(new RewardInterstitialDismissRunnable(this));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        PopPoker.getInstance().runOnGLThread(new RewardInterstitialShownRunnable(this));
    }
}
