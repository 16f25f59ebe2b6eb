package com.belvirex.PopPoker;

/**
 * Shows an alert with one button; its dismissal is reported to native code.
 */
final class ShowAlertTask implements Runnable {
    final String title;
    final String message;
    final String button;

    ShowAlertTask(String title, String message, String button) {
        this.title = title;
        this.message = message;
        this.button = button;
    }

    @Override
    public void run() {
        PopPoker.getInstance().showAlertDialog(title, message, button);
    }
}
