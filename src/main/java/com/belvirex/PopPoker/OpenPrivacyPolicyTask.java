/*
 * Calls PopPoker.openPrivacyPolicy on the activity instance when run.
 */
package com.belvirex.PopPoker;

final class OpenPrivacyPolicyTask implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().openPrivacyPolicy();
    }
}
