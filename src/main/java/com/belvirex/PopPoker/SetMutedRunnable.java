/*
 * Passes the flag captured at construction to AdsManager.setMuted when run.
 */
package com.belvirex.PopPoker;

final class SetMutedRunnable implements Runnable {
    final boolean enabled;

    SetMutedRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AdsManager.getInstance().setMuted(this.enabled);
    }
}
