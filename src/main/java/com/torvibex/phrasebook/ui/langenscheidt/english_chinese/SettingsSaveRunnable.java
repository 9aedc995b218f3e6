package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.Context;

import com.torvibex.phrasebook.AppConfig;

final class SettingsSaveRunnable
  implements Runnable
{

  public final void run()
  {
    // Saves the manager first, then the private preferences file named Settings.
    activity.manager.save();
    AppConfig.saveSettings(activity.getSharedPreferences("Settings", Context.MODE_PRIVATE));
  }

  final TabActivity activity;

  SettingsSaveRunnable(TabActivity tabactivity)
  {
    activity = tabactivity;
  }
}
