/*
 * Handles a tap on a book list row. A word row opens its card and records the step with its
 * runnable in the lookup history. A folder row opens inside the visible book view and then
 * refreshes the view and the header.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;
import android.widget.AdapterView;

import com.torvibex.phrasebook.BookView;
import com.torvibex.phrasebook.WordList;

import java.util.ArrayList;

final class BookItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    WordList wordList = activity.getCurrentList();
    ArrayList wordHistory = wordList.getPath();
    // Drops the last path entry before the path goes into the history; an empty path would throw
    // here, since size() - 1 is then -1.
    wordHistory.remove(wordHistory.size() - 1);
    if (!wordList.isFolder(position))
    {
      Runnable bookOpenRunnable = new BookOpenRunnable(this, wordList, position);
      bookOpenRunnable.run();
      LookupHistory.push(wordHistory, bookOpenRunnable, position);
      activity.selectedPosition = position;
    } else
    {
      // A folder step is pushed only when the history already holds something, so a folder step
      // alone does not start a history.
      if (LookupHistory.hasHistory())
      {
        LookupHistory.push(wordHistory, null, position);
      }
      BookView bookView = (BookView)activity.bookViews.get(activity.viewSwitcher.getDisplayedChild());
      bookView.openItem(position);
      bookView.refresh();
      activity.updateHeader();
    }
  }

  final BookActivity activity;

  BookItemClickListener(BookActivity bookactivity)
  {
    activity = bookactivity;
  }
}
