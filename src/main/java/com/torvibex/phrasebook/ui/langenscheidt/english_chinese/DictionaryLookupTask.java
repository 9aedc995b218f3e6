/*
 * Runnable that reruns the dictionary search in CardLauncher's current mode and hands the matches
 * to the activity's result list.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.DictionaryIndex;

final class DictionaryLookupTask implements Runnable {

    final DictionaryActivity activity;

    DictionaryLookupTask(DictionaryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // The index is fetched once and used both to build the query and to run the search, so
        // both steps use the same index.
        DictionaryIndex index = this.activity.getDictionaryIndex();
        this.activity.resultList.setResults(index.search(CardLauncher.getCurrentMode(), this.activity.getQuery(index)));
    }
}
