/*
 * Click handler that switches the hosting tab container back to its main tab.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class DictionaryTabClickListener implements View.OnClickListener {

    final DictionaryActivity activity;

    DictionaryTabClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The parent activity must be this package's TabActivity, or the cast throws
        // ClassCastException.
        TabActivity parent = (TabActivity)this.activity.getParent();
        parent.showMainTab();
    }
}
