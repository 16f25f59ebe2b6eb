/*
 * A runnable whose run method does no work when it is run.
 */
package com.belvirex.PopPoker;

final class ShowYouMiWallTask implements Runnable {
    @Override
    public void run() {
    }
}
