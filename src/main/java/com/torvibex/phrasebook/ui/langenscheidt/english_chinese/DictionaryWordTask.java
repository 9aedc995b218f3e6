/*
 * Runnable that holds one word and, when run, puts it into the dictionary activity's word input.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class DictionaryWordTask implements Runnable {

    final String word;
    final DictionaryActivity activity;

    DictionaryWordTask(DictionaryActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    public final void run() {
        this.activity.wordInput.setWord(this.word);
    }
}
