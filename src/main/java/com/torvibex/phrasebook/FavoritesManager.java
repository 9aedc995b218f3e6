/*
 * Keeps an ordered list of favorite headwords with no duplicates, loaded from the "words"
 * preference as newline-joined text. add changes only memory and notifies the listener; nothing is
 * stored until save writes the whole list back.
 */
package com.torvibex.phrasebook;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The favorite headwords: kept in the given preferences by save(), and the UpdateListener is told
 * of each one added.
 */
public class FavoritesManager
{
  private final SharedPreferences preferences;
  private final ArrayList words = new ArrayList();
  private UpdateListener updateListener;

  public FavoritesManager(SharedPreferences preferences)
  {
    this.preferences = preferences;
    String saved = preferences.getString("words", "");
    // Splitting an empty string would give one empty word, so the list starts empty instead.
    if (saved.length() > 0) words.addAll(Arrays.asList(saved.split("\n")));
  }

  public ArrayList getWords()
  {
    return words;
  }

  public void setUpdateListener(UpdateListener listener)
  {
    updateListener = listener;
  }

  public void add(String word)
  {
    if (words.contains(word)) return;
    words.add(word);
    if (updateListener != null) updateListener.onUpdate();
  }

  public void save()
  {
    preferences.edit().putString("words", TextUtils.join("\n", words)).commit();
  }
}
