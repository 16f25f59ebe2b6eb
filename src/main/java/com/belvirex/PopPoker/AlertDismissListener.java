package com.belvirex.PopPoker;

import android.content.DialogInterface;

/**
 * A dismissed alert tells native code so on the GL thread.
 */
final class AlertDismissListener implements DialogInterface.OnDismissListener, Runnable {
    final PopPoker activity;

    AlertDismissListener(PopPoker activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.runOnGLThread(this);
    }

    @Override
    public void run() {
        LDJniHelper.didPurchasedAlertDismiss();
    }
}
