/*
 * When its button becomes checked, enables the online forward button and selects option 1.
 * Unchecking changes nothing, so the forward button stays enabled.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.widget.CompoundButton;

final class EnableOnCheckListener
  implements android.widget.CompoundButton.OnCheckedChangeListener
{

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
    {
      base.onlineForwardButton.setEnabled(true);
      base.updateSelection(1);
    }
  }

  final LoadBase base;

  EnableOnCheckListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
