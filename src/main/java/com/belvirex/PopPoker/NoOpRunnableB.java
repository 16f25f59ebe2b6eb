package com.belvirex.PopPoker;

/**
 * Runnable with an empty run, so posting it has no effect.
 */
final class NoOpRunnableB implements Runnable {
    @Override
    public void run() {
    }
}
