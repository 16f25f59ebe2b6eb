/*
 * Applies the captured flag through AdsManager.setSoundEnabled when run, which is ignored until
 * the SDK is ready.
 */
package com.belvirex.PopPoker;

final class SetVolumeRunnable implements Runnable {
    final boolean enabled;

    SetVolumeRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AdsManager.setSoundEnabled(this.enabled);
    }
}
