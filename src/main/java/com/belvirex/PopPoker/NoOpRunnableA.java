package com.belvirex.PopPoker;

/**
 * Runnable whose run does nothing, so posting it has no effect.
 */
final class NoOpRunnableA implements Runnable {
    @Override
    public void run() {
    }
}
