package com.belvirex.PopPoker;

/**
 * Posted by LDJniHelper.showLiMeiPointWall. run does no work.
 */
final class ShowLiMeiPointWallTask implements Runnable {
    @Override
    public void run() {
    }
}
