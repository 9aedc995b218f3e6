/*
 * Callbacks a page sends when loading starts, when a word is selected and when the current word
 * changes.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

public interface WordCallback
{

  public abstract void onLoadingStarted();

  public abstract void onWordSelected(String text, int dictId);

  public abstract void onWordChanged();
}
