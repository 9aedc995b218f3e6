/*
 * Confirms the current word on the translate screen: once the page has loaded, it stores the word
 * result and finishes the activity. Earlier clicks are ignored.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class DoneClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    if (activity.pageLoaded)
    {
      activity.setWordResult();
      activity.finish();
    }
  }
 

  final TranslateActivity activity;

  DoneClickListener(TranslateActivity translateactivity)
  {
    activity = translateactivity;
  }
}
