package com.belvirex.PopPoker;

/**
 * Calls PopPoker.openTermsOfService on the activity instance when run.
 */
final class ActivityCallbackL implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().openTermsOfService();
    }
}
