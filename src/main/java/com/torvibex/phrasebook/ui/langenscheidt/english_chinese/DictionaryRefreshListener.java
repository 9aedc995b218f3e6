/*
 * Refresh callback for the dictionary activity: each onRefresh rebuilds the list first and then
 * the views, in that fixed order.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import com.torvibex.phrasebook.RefreshListener;

final class DictionaryRefreshListener implements RefreshListener {

    final DictionaryActivity activity;

    DictionaryRefreshListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshList();
        this.activity.refreshViews();
    }
}
