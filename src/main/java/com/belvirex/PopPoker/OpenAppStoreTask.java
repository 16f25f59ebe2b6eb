package com.belvirex.PopPoker;

/**
 * Holds one package name and passes it to PopPoker.openAppStore when run.
 */
final class OpenAppStoreTask implements Runnable {
    final String packageName;

    OpenAppStoreTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        PopPoker.getInstance().openAppStore(this.packageName);
    }
}
