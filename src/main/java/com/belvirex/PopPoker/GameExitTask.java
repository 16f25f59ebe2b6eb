package com.belvirex.PopPoker;

/**
 * Finishes the game activity.
 */
final class GameExitTask implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().finish();
    }
}
