/*
 * Cancel handler that removes the dictionary activity's managed dialog with id 1, so the next
 * request to show it builds a fresh one.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.DialogInterface;

final class DictionaryCancelListener implements DialogInterface.OnCancelListener {

    final DictionaryActivity activity;

    DictionaryCancelListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        this.activity.removeDialog(1);
    }
}
