/*
 * Keeps the morph option and the running download size in step with its toggle, skipping changes
 * made while the base is updating.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.widget.CompoundButton;

final class SecondToggleListener
  implements android.widget.CompoundButton.OnCheckedChangeListener
{

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (!base.updating)
    {
      base.morphEnabled = isChecked;
      // With totalBytes 800 and morphBytes[0] 200, checking gives 1000 and unchecking then gives
      // 800 again.
      base.totalBytes = base.totalBytes + (isChecked ? 1 : -1) * base.morphBytes[0];
      base.updateOptions();
      base.updateSelection(base.selectedIndex);
    }
  }

  final LoadBase base;

  SecondToggleListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
