package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class ShowListClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    // 8 is GONE and 0 is VISIBLE; leaving the online panel resets to step 1.
    base.onlinePanel.setVisibility(8);
    base.mainLayout.setVisibility(0);
    base.step = 1;
  }

  final LoadBase base;

  ShowListClickListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
