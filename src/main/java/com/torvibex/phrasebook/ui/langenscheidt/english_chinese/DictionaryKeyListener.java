/*
 * Key listener for the dictionary activity that handles no keys itself.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.KeyEvent;
import android.view.View;

final class DictionaryKeyListener implements View.OnKeyListener {

    final DictionaryActivity activity;

    DictionaryKeyListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed, so the view and other handlers still
        // process it.
        return false;
    }
}
