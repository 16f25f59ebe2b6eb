package com.belvirex.PopPoker;

/**
 * Opens a chooser for a support mail that carries the phone info.
 */
final class OpenSupportMailTask implements Runnable {
    final String receiver;
    final String subject;
    final String message;
    final String chooserTitle;

    OpenSupportMailTask(String receiver, String subject, String message, String chooserTitle) {
        this.receiver = receiver;
        this.subject = subject;
        this.message = message;
        this.chooserTitle = chooserTitle;
    }

    @Override
    public void run() {
        PopPoker.getInstance().sendSupportMail(receiver, subject, message, chooserTitle);
    }
}
