package com.belvirex.PopPoker;

/**
 * Holds one URL and passes it to PopPoker.openUrl when run.
 */
final class OpenUrlTask implements Runnable {
    final String url;

    OpenUrlTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        PopPoker.getInstance().openUrl(this.url);
    }
}
