/*
 * Opens the card for one entry of a book list in a new activity started for a result, so the same
 * step can be replayed from the lookup history.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.content.Intent;

import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.WordList;

final class BookOpenRunnable
  implements Runnable
{

  BookOpenRunnable(BookItemClickListener bookitemclicklistener, WordList wordlist, int position)
  {
    owner = bookitemclicklistener;
    book = wordlist;
    index = position;
    // The dictionary id is read once at construction, so every later run, including one replayed
    // from the history, uses that id.
    bookId = book.getDictId();
  }

  public final void run()
  {
    Activity host = owner.activity;
    // 100 is passed as given here; ItemActionListener passes 102 in the same place.
    Intent intent = CardLauncher.createCardIntent(host, null, bookId, index, 100);
    // The result returns with request code 201, as for word cards.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    host.startActivityForResult(intent, 201);
  }

  final int bookId;
  final WordList book;
  final int index;
  final BookItemClickListener owner;
}
