/*
 * Defers the book activity's restore step after a card, passing the reload flag given at
 * construction to restoreAfterCard.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class ReloadRunnable
  implements Runnable
{

  public final void run()
  {
    activity.restoreAfterCard(reload);
  }

  final BookActivity activity;
  final boolean reload;

  ReloadRunnable(BookActivity bookactivity, boolean flag)
  {
    activity = bookactivity;
    reload = flag;
  }
}
