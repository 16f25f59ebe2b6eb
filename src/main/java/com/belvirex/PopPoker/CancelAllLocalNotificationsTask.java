package com.belvirex.PopPoker;

/**
 * Posted by LDJniHelper.cancelAllLocalNotifications. run does no work.
 */
final class CancelAllLocalNotificationsTask implements Runnable {
    @Override
    public void run() {
    }
}
