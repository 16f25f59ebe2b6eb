/*
 * Carries a path to the UI thread, where PopPoker.onSaveImageDone fires the native save callback.
 */
package com.belvirex.PopPoker;

final class SaveImageFailedTask implements Runnable {
    final String path;
    SaveImageFailedTask(String path) {
        this.path = path;

    }
    public void run() {
        PopPoker.getInstance().onSaveImageDone(path);
    }
}
