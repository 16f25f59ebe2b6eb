package com.belvirex.PopPoker;

/**
 * Holds one string and passes it to PopPoker.openMarketPage when run.
 */
final class StringDispatchC implements Runnable {
    final String message;

    StringDispatchC(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        PopPoker.getInstance().openMarketPage(this.message);
    }
}
