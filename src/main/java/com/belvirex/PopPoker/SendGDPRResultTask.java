package com.belvirex.PopPoker;

/**
 * Posted by LDJniHelper.sendGDPRResult. run does no work.
 */
final class SendGDPRResultTask implements Runnable {
    final boolean selectAllRelevant;

    SendGDPRResultTask(boolean selectAllRelevant) {
        this.selectAllRelevant = selectAllRelevant;
    }

    @Override
    public void run() {
    }
}
