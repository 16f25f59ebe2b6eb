package com.belvirex.PopPoker;

/**
 * Opens the more-games page when run.
 */
final class ShowMoreGamesTask implements Runnable {
    @Override
    public void run() {
        PopPoker.getInstance().openMoreGames();
    }
}
