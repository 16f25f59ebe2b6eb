package com.belvirex.PopPoker;

/**
 * Calls PopPoker.openPrivacyPolicy on the activity instance when run.
 */
final class ActivityCallbackM implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().openPrivacyPolicy();
    }
}
