/*
 * Shows a two-button rating dialog on the UI thread, titled with the app name, which may be null.
 * Both button listeners receive this task and can read its final fields; labels arrive already in
 * positive, negative order.
 */
package com.belvirex.PopPoker;

import android.app.AlertDialog;

final class ShowAlertRateTask implements Runnable {
    final String message;
    final String positiveLabel;
    final String negativeLabel;
    
    ShowAlertRateTask(String message, String positiveLabel, String negativeLabel) {
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }
    public void run() {
    	new AlertDialog.Builder(PopPoker.getInstance())
    				   .setTitle(PopPoker.getInstance().getAppName())
    				   .setMessage(message)
    				   .setPositiveButton(positiveLabel, new RateAlertPositiveListener(this))
    				   .setNegativeButton(negativeLabel, new RateAlertNegativeListener(this))
    				.create().show();
    }
}
