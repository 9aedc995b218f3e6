/*
 * Holds the label of one list row together with the adapter that built it; WordListAdapter sets
 * the row's title and colours through the label.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.widget.TextView;

final class WordViewHolder
{

  public WordViewHolder(WordListAdapter wordlistadapter, TextView textview)
  {
    adapter = wordlistadapter;
    label = textview;
  }

  final WordListAdapter adapter;
  TextView label;
}
