/*
 * Ends the translate screen with result code 3 and a goHome extra set to true, which the activity
 * that started it for a result receives.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.Intent;
import android.view.View;

final class HomeClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    activity.setResult(3, (new Intent()).putExtra("goHome", true));
    activity.finish();
  }

  final TranslateActivity activity;

  HomeClickListener(TranslateActivity translateactivity)
  {
    activity = translateactivity;
  }
}
