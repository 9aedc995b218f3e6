/*
 * Hands every click on its view straight to the book activity's close method, with no checks of
 * its own.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class CloseClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    activity.close();
  }

  final BookActivity activity;

  CloseClickListener(BookActivity bookactivity)
  {
    activity = bookactivity;
  }
}
