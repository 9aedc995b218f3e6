/*
 * Update callback that makes the favorites activity reload its favorites each time onUpdate fires.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class FavoritesRefreshListener implements com.torvibex.phrasebook.UpdateListener {

    final FavoritesActivity activity;

    FavoritesRefreshListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate() {
        this.activity.reloadFavorites();
    }
}
