// Stand-in for the Google Mobile Ads SDK, which this build does not ship: only what the game calls.
// Initializing completes through the main looper; the app volume is kept for tests to read.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	/** The last volume set, 1 until then. */
	public static float appVolume = 1.0f;
	private static RewardedVideoAd rewardedVideoAd;

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
		}));
	}

	public static void setAppVolume(float volume) {
		appVolume = volume;
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		if (rewardedVideoAd == null) {
			rewardedVideoAd = new RewardedVideoAd();
		}
		return rewardedVideoAd;
	}
}
