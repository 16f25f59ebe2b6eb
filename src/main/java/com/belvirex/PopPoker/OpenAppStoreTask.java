package com.belvirex.PopPoker;

/**
 * Holds one string and passes it to PopPoker.openAppStore when run.
 */
final class OpenAppStoreTask implements Runnable {
    final String message;

    OpenAppStoreTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        PopPoker.getInstance().openAppStore(this.message);
    }
}
