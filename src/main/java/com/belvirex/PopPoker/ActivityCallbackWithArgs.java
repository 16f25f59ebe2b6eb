package com.belvirex.PopPoker;

/**
 * Passes a number and a name to PopPoker.scheduleLocalNotificationStub when run.
 */
final class ActivityCallbackWithArgs implements Runnable {
    final double value;
    final String name;

    ActivityCallbackWithArgs(double value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public void run() {
        PopPoker.getInstance().scheduleLocalNotificationStub(this.value, this.name);
    }
}
