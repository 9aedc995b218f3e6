/*
 * A list view over one folder of the catalog, found by the path of positions from the root.
 * openItem, openPath, goUp and goHome only change that path. refresh then builds a new WordList
 * and a new adapter from it, so the rows and getWordList stay on the old folder until refresh is
 * called.
 */
package com.torvibex.phrasebook;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list showing one folder of the catalog; folder rows end with " >".
 */
public class BookView extends ListView
{
  private final DictionaryInfo dictionary;
  /**
   * Child positions as Integer, root first; empty means the root.
   */
  private final ArrayList path = new ArrayList();
  private WordList wordList;

  public BookView(Context context, DictionaryInfo dictionary)
  {
    super(context);
    this.dictionary = dictionary;
    wordList = new WordList(dictionary, path);
  }

  public WordList getWordList()
  {
    return wordList;
  }

  public boolean isRoot()
  {
    return path.isEmpty();
  }

  /**
   * Enters the folder at the position; refresh shows it.
   */
  public void openItem(int position)
  {
    path.add(Integer.valueOf(position));
  }

  public void openPath(ArrayList folders)
  {
    path.clear();
    path.addAll(folders);
  }

  public void goUp()
  {
    if (!path.isEmpty()) path.remove(path.size() - 1);
  }

  public void goHome()
  {
    path.clear();
  }

  public void refresh()
  {
    wordList = new WordList(dictionary, path);
    ArrayList rows = new ArrayList();
    for (int i = 0; i < wordList.getCount(); i++)
      rows.add(wordList.getWordText(i, 0) + (wordList.isFolder(i) ? " >" : ""));
    setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, rows));
  }
}
