/*
 * Holds the app's settings in static fields shared by every caller. readSettings fills them from
 * the private "Settings" preferences and the string resources. saveSettings writes the installed
 * flags, storages and search text back to the preferences it is given, so it matches readSettings
 * only when given those same "Settings" preferences. The offered flags and the current word are
 * never saved: the flags come from the resources on each read, and the word lasts only as long as
 * the process.
 */
package com.torvibex.phrasebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.R;

/**
 * The app's settings: which parts are installed and where (1 the memory card, 2 internal memory),
 * what the edition offers, the last search text and the word the card shows.
 */
public final class AppConfig
{
  private static boolean dictionaryInstalled;
  private static boolean soundInstalled;
  private static boolean morphologyInstalled;
  /**
   * Stays 0 until a storage is chosen; Downloader.partFile treats every value other than 1 as
   * internal memory, so 0 reads from the app's files.
   */
  private static int dictionaryStorage;
  private static int soundStorage;
  private static int morphologyStorage;
  /**
   * Set only by readSettings, from the resources; false until it runs.
   */
  private static boolean soundOffered;
  private static boolean morphologyOffered;
  /**
   * Starts empty, so getSearchText has a value before readSettings runs.
   */
  private static String searchText = "";
  /**
   * Null until setCurrentWord is called.
   */
  private static WordItem currentWord;

  public static boolean isDictionaryInstalled() { return dictionaryInstalled; }
  public static boolean isSoundInstalled() { return soundInstalled; }
  public static boolean isMorphologyInstalled() { return morphologyInstalled; }
  public static void setDictionaryInstalled(boolean installed) { dictionaryInstalled = installed; }
  public static void setSoundInstalled(boolean installed) { soundInstalled = installed; }
  public static void setMorphologyInstalled(boolean installed) { morphologyInstalled = installed; }

  public static int getDictionaryStorage() { return dictionaryStorage; }
  public static void setDictionaryStorage(int storage) { dictionaryStorage = storage; }
  public static void setSoundStorage(int storage) { soundStorage = storage; }
  public static void setMorphologyStorage(int storage) { morphologyStorage = storage; }

  public static boolean hasSound() { return soundOffered; }
  public static boolean hasMorphology() { return morphologyOffered; }

  public static String getSearchText() { return searchText; }
  public static void setSearchText(String text) { searchText = text; }

  public static WordItem getCurrentWord() { return currentWord; }
  public static void setCurrentWord(WordItem word) { currentWord = word; }

  public static void saveSettings(SharedPreferences preferences)
  {
    // commit writes synchronously, so the values are stored when this returns.
    preferences.edit()
      .putBoolean("dictionaryInstalled", dictionaryInstalled)
      .putBoolean("soundInstalled", soundInstalled)
      .putBoolean("morphologyInstalled", morphologyInstalled)
      .putInt("dictionaryStorage", dictionaryStorage)
      .putInt("soundStorage", soundStorage)
      .putInt("morphologyStorage", morphologyStorage)
      .putString("searchText", searchText)
      .commit();
  }

  /**
   * Reads back what saveSettings wrote, and from the resources which parts the edition offers
   * (a part is offered when its first id is not empty).
   */
  public static void readSettings(Context context)
  {
    SharedPreferences preferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    dictionaryInstalled = preferences.getBoolean("dictionaryInstalled", false);
    soundInstalled = preferences.getBoolean("soundInstalled", false);
    morphologyInstalled = preferences.getBoolean("morphologyInstalled", false);
    dictionaryStorage = preferences.getInt("dictionaryStorage", 0);
    soundStorage = preferences.getInt("soundStorage", 0);
    morphologyStorage = preferences.getInt("morphologyStorage", 0);
    searchText = preferences.getString("searchText", "");
    // An id resource left empty in this edition means the part is not offered; hasSound and
    // hasMorphology report false until this has run.
    soundOffered = context.getString(R.string.shdd_id_sound_part1).length() > 0;
    morphologyOffered = context.getString(R.string.shdd_morph_id1).length() > 0;
  }
}
