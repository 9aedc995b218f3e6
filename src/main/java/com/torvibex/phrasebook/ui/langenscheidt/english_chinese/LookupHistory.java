/*
 * Static last-in-first-out stack of history entries that works only while updateBrand has enabled
 * it; while disabled, push and clearHistory do nothing, hasHistory is false, and peek and pop
 * return null.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.Context;

import java.util.ArrayList;

public final class LookupHistory {
    /**
     * Starts true, so history stays off until updateBrand has run.
     */
    private static boolean historyDisabled = true;
    private static ArrayList history = new ArrayList();

    public static void clearHistory() {
        if(historyDisabled) {
            return;
        } else {
            history.clear();
        }
    }

    // History is only kept for the Langenscheidt brand
    public static void updateBrand(Context context) {
        // History is kept only when the brand string equals "Langenscheidt" exactly.
        historyDisabled = !"Langenscheidt".equals(context.getString(R.string.shdd_brand_dictonary));
    }

    public static void push(ArrayList words, Runnable callback, int position) {
        if(historyDisabled) {
            return;
        } else {
            history.add(new HistoryEntry(words, callback, position));
        }
    }

    public static boolean hasHistory() {
        return historyDisabled?false: !history.isEmpty();
    }

    public static HistoryEntry peek() {
        // Check hasHistory first: on an empty enabled stack the index size() - 1 is -1, and get or
        // remove throws IndexOutOfBoundsException.
        return historyDisabled?null:(HistoryEntry)history.get(history.size() - 1);
    }

    public static HistoryEntry pop() {
        // Removes and returns the newest entry; after pushing A then B, pop gives B, then A.
        return historyDisabled?null:(HistoryEntry)history.remove(history.size() - 1);
    }
}
