/*
 * Connects the rate dialog's positive button to native code: onClick hands this same object to
 * runOnGLThread, so run reports the rate press on the GL thread instead of the UI thread.
 */
package com.belvirex.PopPoker;

import android.content.DialogInterface;

/**
 * The rate button tells native code on the GL thread.
 */
final class RateAlertPositiveListener implements DialogInterface.OnClickListener, Runnable {
    final ShowAlertRateTask task;

    RateAlertPositiveListener(ShowAlertRateTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PopPoker.getInstance().runOnGLThread(this);
    }

    @Override
    public void run() {
        LDJniHelper.didPressRateButton();
    }
}
