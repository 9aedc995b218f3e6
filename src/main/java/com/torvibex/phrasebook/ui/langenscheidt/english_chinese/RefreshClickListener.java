/*
 * Asks the load base to confirm an online download; each click is passed on without checks.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

final class RefreshClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    base.confirmOnlineDownload();
  }

  final LoadBase base;

  RefreshClickListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
