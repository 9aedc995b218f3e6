/*
 * Dialog list handler that removes dialog id 1 and then shows the word the user picked.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.DialogInterface;

final class DictionaryItemClickListener implements DialogInterface.OnClickListener {

    final DictionaryActivity activity;

    DictionaryItemClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.removeDialog(1);
        // which is the tapped row and indexes dialogItems directly; e.g. tapping row 2 shows
        // dialogItems.get(2).
        this.activity.showWord((String)this.activity.dialogItems.get(which));
    }
}
