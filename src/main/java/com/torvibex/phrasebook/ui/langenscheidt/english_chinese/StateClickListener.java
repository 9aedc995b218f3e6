/*
 * On each click, acts on the load screen's current step. Step 2 shows the main panel and goes to
 * step 1, step 3 restores the first offline text and goes to step 2, and step 4 refreshes the
 * offline text while staying at step 4.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class StateClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    switch (base.step)
    {
    case 1:
    default:
      break;

    case 2:
      base.showMainPanel();
      base.step = 1;
      break;

    case 3:
      base.refreshOfflinePanel();
      base.offlineText.setText(base.offlineInfo);
      base.step = 2;
      break;

    case 4:
      base.refreshOfflinePanel();
      base.updateOfflineText();
      break;
    }
  }

  final LoadBase base;

  StateClickListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
