package com.torvibex.phrasebook;

/**
 * Told the text of a WordInput each time it changes.
 */
public interface SuggestionListener
{
  public abstract void onSuggestion(String word);
}
