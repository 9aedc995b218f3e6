/*
 * Routes clicks from the book screen's navigation buttons. The home button calls goHome, and the
 * up button navigates the book view shown by the view switcher in the UP direction. Any other view
 * is ignored.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

import com.torvibex.phrasebook.BookView;

final class BookNavClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    if (view == activity.homeButton)
    {
      activity.goHome();
    } else
    {
      if (view == activity.upButton)
      {
        BookView bookview = (BookView)activity.bookViews.get(activity.viewSwitcher.getDisplayedChild());
        activity.navigate(bookview, NavDirection.UP);
      }
    }
  }

  final BookActivity activity;

  BookNavClickListener(BookActivity bookactivity)
  {
    activity = bookactivity;
  }
}
