package com.belvirex.PopPoker;

/**
 * Calls PopPoker.onSomethingEmpty on the activity instance when run.
 */
final class ActivityCallbackA implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().onSomethingEmpty();
    }
}
