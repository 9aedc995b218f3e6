/*
 * Runnable that tells the favorites list's WordListAdapter its data changed, so the list redraws;
 * any other adapter type fails the cast.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class FavoritesNotifyTask implements Runnable {

    final FavoritesActivity activity;

    FavoritesNotifyTask(FavoritesActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ((com.torvibex.phrasebook.WordListAdapter)this.activity.favoritesList.getAdapter()).notifyDataSetChanged();
    }
}
