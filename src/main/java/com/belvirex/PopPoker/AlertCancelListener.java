package com.belvirex.PopPoker;

import android.content.DialogInterface;

/**
 * Below API 17: a cancelled alert tells native code, on the GL thread, that it was dismissed.
 */
final class AlertCancelListener implements DialogInterface.OnCancelListener, Runnable {
    final PopPoker activity;

    AlertCancelListener(PopPoker activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.runOnGLThread(this);
    }

    @Override
    public void run() {
        LDJniHelper.didPurchasedAlertDismiss();
    }
}
