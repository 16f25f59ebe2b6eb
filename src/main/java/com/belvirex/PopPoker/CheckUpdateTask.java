/*
 * Runnable that LDJniHelper.checkUpdate posts to the UI thread; its run has no effect.
 */
package com.belvirex.PopPoker;

final class CheckUpdateTask implements Runnable {
    public void run() {
    }
}
