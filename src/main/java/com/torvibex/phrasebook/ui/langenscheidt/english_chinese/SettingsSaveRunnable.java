package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import com.torvibex.phrasebook.AppConfig;

final class SettingsSaveRunnable
  implements Runnable
{

  public final void run()
  {
    // Saves the manager first, then the private (mode 0) preferences file named Settings.
    activity.manager.save();
    AppConfig.saveSettings(activity.getSharedPreferences("Settings", 0));
  }

  final TabActivity activity;

  SettingsSaveRunnable(TabActivity tabactivity)
  {
    activity = tabactivity;
  }
}
