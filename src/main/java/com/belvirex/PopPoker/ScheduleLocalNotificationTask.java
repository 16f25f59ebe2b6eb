package com.belvirex.PopPoker;

/**
 * Passes a delay and a message to PopPoker.scheduleLocalNotification when run.
 */
final class ScheduleLocalNotificationTask implements Runnable {
    final double delay;
    final String message;

    ScheduleLocalNotificationTask(double delay, String message) {
        this.delay = delay;
        this.message = message;
    }

    @Override
    public void run() {
        PopPoker.getInstance().scheduleLocalNotification(this.delay, this.message);
    }
}
