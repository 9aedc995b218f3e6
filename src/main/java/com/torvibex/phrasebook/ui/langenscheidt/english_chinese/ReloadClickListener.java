/*
 * Passes each click to the load base's main choice processing, without looking at the clicked
 * view.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class ReloadClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    base.processMainChoice();
  }

  final LoadBase base;

  ReloadClickListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
