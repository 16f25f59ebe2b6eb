/*
 * Reward listener passed to show for the rewarded interstitial. It sets the owner's
 * interstitialRewarded flag. If the close was already seen, it queues the completed notification
 * and clears both flags; otherwise InterstitialFullScreenCallback reports the reward when the ad
 * closes.
 */
package com.belvirex.PopPoker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardInterstitialEarnedListener implements OnUserEarnedRewardListener {
    final AdsManager owner;

    RewardInterstitialEarnedListener(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.owner.interstitialRewarded = true;
        if (this.owner.interstitialClosed) {
            PopPoker.getInstance().runOnGLThread(new RewardInterstitialCompletedRunnable(this));
            this.owner.interstitialRewarded = false;
            this.owner.interstitialClosed = false;
        }
    }
}
