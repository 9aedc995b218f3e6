package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class FavoritesUpdateTask implements Runnable {

    final FavoritesActivity activity;

    FavoritesUpdateTask(FavoritesActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the favorites of the given activity again.
     */
    public final void run() {
        this.activity.loadFavorites();
    }
}
