package com.belvirex.PopPoker;

/**
 * Holds one string and passes it to PopPoker.openUrl when run.
 */
final class OpenUrlTask implements Runnable {
    final String message;

    OpenUrlTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        PopPoker.getInstance().openUrl(this.message);
    }
}
