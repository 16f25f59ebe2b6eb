/*
 * Calls PopPoker.openTermsOfService on the activity instance when run.
 */
package com.belvirex.PopPoker;

final class OpenTermsOfServiceTask implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().openTermsOfService();
    }
}
