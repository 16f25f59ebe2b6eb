/*
 * Carries an image path to the UI thread, where PopPoker media-scans it and then notifies native
 * code.
 */
package com.belvirex.PopPoker;

final class SaveImageToAlbumTask implements Runnable {
    final String imagePath;
    SaveImageToAlbumTask(String imagePath) {
        this.imagePath = imagePath;
    }
    public void run() {
        PopPoker.getInstance().scanMediaAfterSave(imagePath);
    }
}
