package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class FavoritesUpdateTask implements Runnable {

    final FavoritesActivity activity;

    FavoritesUpdateTask(FavoritesActivity activity) {
        this.activity = activity;
    }

    /**
     * Runnable that calls FavoritesActivity.access$000 on the given activity.
     */
    public final void run() {
        FavoritesActivity.access$000(this.activity);
    }
}
