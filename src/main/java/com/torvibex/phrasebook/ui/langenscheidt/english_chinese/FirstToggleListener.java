/*
 * Keeps the sound option and the running download size in step with its toggle, skipping changes
 * made while the base is updating.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.widget.CompoundButton;

final class FirstToggleListener
  implements android.widget.CompoundButton.OnCheckedChangeListener
{

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (!base.updating)
    {
      base.soundEnabled = isChecked;
      // With totalBytes 500 and soundBytes[0] 120, checking gives 620 and unchecking then gives
      // 500 again.
      base.totalBytes = base.totalBytes + (isChecked ? 1 : -1) * base.soundBytes[0];
      base.updateOptions();
      base.updateSelection(base.selectedIndex);
    }
  }

  final LoadBase base;

  FirstToggleListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
