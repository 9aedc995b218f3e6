/*
 * Moves the translate screen to the previous or next word of its word list, skipping folder
 * entries. The current position is the wordId extra of the activity's intent. showWord writes the
 * new id back there, updates the word text if one is present, and then reloads the word and the
 * buttons.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.text.TextUtils;

final class WordNavigator
{

  private void showWord(int wordId)
  {
    activity.getIntent().putExtra("wordId", wordId);
    // The word text is replaced only when the intent already holds a non-empty one.
    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("word")))
      activity.getIntent().putExtra("word", activity.wordList.getWordText(wordId, 0));
    activity.loadWord();
    activity.updateButtons();
  }

  private int getCurrentWordId()
  {
    return activity.getIntent().getIntExtra("wordId", -1);
  }

  public final int getPreviousWordId()
  {
    int wordId = -1;
    if (activity.wordList.getCount() != 1)
    {
      int currentWordId = getCurrentWordId();
      // Example: at id 4 with folders at 3 and 2, the loop returns 1; if every earlier entry is a
      // folder, the result stays -1.
      if (currentWordId != -1 && currentWordId != 0)
        do
        {
          if (currentWordId <= 0)
            break;
          currentWordId--;
          if (!activity.wordList.isFolder(currentWordId))
          {
            wordId = currentWordId;
            break;
          }
        } while (true);
    }
    return wordId;
  }

  public final int getNextWordId()
  {
    int wordId = -1;
    int next = -1;
    if (activity.wordList.getCount() != 1)
    {
      next = getCurrentWordId();
      // With no current id, at the last entry, or in a one-entry list, there is no next word and
      // -1 is returned.
      if ((next != -1) && (next != activity.wordList.getCount() - 1))
      {
        for (next++; next < activity.wordList.getCount(); next++)
          if (!activity.wordList.isFolder(next))
          {
            wordId = next;
            break;
          }

      }
    }
    return wordId;
  }

  public final void goPrevious()
  {
    // The id is passed on as found, including -1 when no such word exists.
    showWord(getPreviousWordId());
  }

  public final void goNext()
  {
    showWord(getNextWordId());
  }

  final TranslateActivity activity;

  WordNavigator(TranslateActivity translateactivity)
  {
    activity = translateactivity;
  }
}
