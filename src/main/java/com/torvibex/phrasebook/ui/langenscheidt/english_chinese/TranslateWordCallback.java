/*
 * Keeps the translate screen in step with its page. It marks the page as loading, stores a
 * selected word in the launching intent, and on a word change counts views, ends navigation, and
 * shows the new word and its card.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.Items.WordItem;

final class TranslateWordCallback
  implements WordCallback
{

  @Override
  public final void onLoadingStarted()
  {
    activity.pageLoaded = false;
  }

  @Override
  public final void onWordSelected(String text, int dictId)
  {
    WordItem wordItem = activity.wordList.findWord(text, -1);
    // When the text is not found, the word id is -1 and the intent extras are left unchanged.
    if (wordItem.getWordId() != -1)
    {
      activity.getIntent().putExtra("word", text);
      activity.getIntent().putExtra("wordId", wordItem.getWordId());
      activity.getIntent().putExtra("dictId", dictId);
    }
  }

  @Override
  public final void onWordChanged()
  {
    WordItem currentWord = AppConfig.getCurrentWord();
    // A word counts as viewed only when it was not reached by navigating and differs from the last
    // word shown.
    if ((!activity.navigating) && (currentWord != null) && (!currentWord.equals(activity.lastWord)))
        activity.viewedCount += 1;
    activity.stopNavigating();
    activity.lastWord = currentWord;
    // The last word is recorded even when it is null, so the next non-null word counts again;
    // pageLoaded stays false until a word arrives.
    if (currentWord == null) return;
    activity.pageLoaded = true;
    activity.showTitle(currentWord);
    activity.setCardWord(currentWord.getDictId(), currentWord.getPosition());
  }

  final TranslateActivity activity;

  TranslateWordCallback(TranslateActivity translateactivity)
  {
    activity = translateactivity;
  }
}
