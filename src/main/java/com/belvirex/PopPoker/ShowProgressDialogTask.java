/*
 * Hands the message to PopPoker.showProgressDialog on the UI thread; ignored while a dialog
 * already shows.
 */
package com.belvirex.PopPoker;

final class ShowProgressDialogTask implements Runnable {
    final String message;
    ShowProgressDialogTask(String message) {
        this.message = message;
    }
    public void run() {
        PopPoker.getInstance().showProgressDialog(message);
    }
}
