/*
 * Runs when the Mobile Ads SDK finishes initializing. It sets AdsManager.sdkReady first, because
 * setSoundEnabled does nothing until that flag is true, and then applies LDJniHelper's video sound
 * setting.
 */
package com.belvirex.PopPoker;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdsManager.sdkReady = true;
        AdsManager.setSoundEnabled(LDJniHelper.isVideoAdsSoundEnable());
    }
}
