/*
 * Suggestion callback that moves the dictionary list's selection to the suggested word.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import com.torvibex.phrasebook.SuggestionListener;

final class DictionarySelectionListener implements SuggestionListener {

    final DictionaryActivity activity;

    DictionarySelectionListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuggestion(String word) {
        // A null word is ignored.
        if(word != null) {
            int position = this.activity.getDictionaryIndex().getWordIndex().indexOf(word);
            // indexOf gives -1 for a word not in the index, and then the selection stays put; a
            // word at index 5 selects list row 5.
            if(position != -1) {
                this.activity.listView.setSelection(position);
            }

        }
    }
}
