/*
 * Holder for one history step, a word list, a callback and a position, as created by
 * LookupHistory.push.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import java.util.ArrayList;

public final class HistoryEntry {
    public final ArrayList words;
    public final Runnable callback;
    public final int position;

    public HistoryEntry(ArrayList words, Runnable callback, int position) {
        // The list reference is kept as given, so later changes to that list show through this
        // entry.
        this.words = words;
        this.callback = callback;
        this.position = position;
    }
}
