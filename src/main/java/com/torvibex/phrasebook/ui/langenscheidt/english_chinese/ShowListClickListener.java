/*
 * Switches the load screen from the online panel back to the main layout.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class ShowListClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    // Leaving the online panel resets to step 1.
    base.onlinePanel.setVisibility(View.GONE);
    base.mainLayout.setVisibility(View.VISIBLE);
    // StateClickListener and StorageClickListener both branch on step, and at step 1 both ignore
    // clicks.
    base.step = 1;
  }

  final LoadBase base;

  ShowListClickListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
