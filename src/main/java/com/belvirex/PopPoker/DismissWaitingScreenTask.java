/*
 * Runs on the UI thread and closes the activity's waiting dialog if one is showing.
 */
package com.belvirex.PopPoker;

final class DismissWaitingScreenTask implements Runnable {
    public void run() {
        PopPoker.getInstance().dismissProgressDialog();
    }
}
