package com.torvibex.phrasebook;

import com.torvibex.phrasebook.Items.WordItem;

import java.util.ArrayList;

/**
 * The entries of one folder of the catalog, or all phrases in the order of their headwords.
 */
public class WordList
{
  private final DictionaryInfo dictionary;
  private final ArrayList path;
  private final DictionaryInfo.Entry folder;
  private final ArrayList entries;

  /**
   * The folder reached from the root by the positions in path.
   */
  public WordList(DictionaryInfo dictionary, ArrayList path)
  {
    this.dictionary = dictionary;
    this.path = new ArrayList(path);
    DictionaryInfo.Entry entry = dictionary.root;
    for (int i = 0; i < path.size(); i++)
      entry = (DictionaryInfo.Entry)entry.children.get(((Integer)path.get(i)).intValue());
    folder = entry;
    entries = entry.children;
  }

  /**
   * All phrases; positions are the phrase ids.
   */
  public WordList(DictionaryInfo dictionary)
  {
    this.dictionary = dictionary;
    path = new ArrayList();
    folder = dictionary.root;
    entries = dictionary.phrases;
  }

  /**
   * The positions of the folders from the root to this list, then the list's dictionary id: the
   * address of an entry of the list once that last element is dropped.
   */
  public ArrayList getPath()
  {
    ArrayList result = new ArrayList(path);
    result.add(Integer.valueOf(getDictId()));
    return result;
  }

  public String getTitle()
  {
    return path.isEmpty() ? dictionary.getCatalogInfo().getTitle().getText(CardLauncher.getLanguageId(), 2) : folder.fields[0];
  }

  public int getDictId()
  {
    return dictionary.getDictIds().isEmpty() ? 0 : ((Integer)dictionary.getDictIds().get(0)).intValue();
  }

  public int getCount()
  {
    return entries.size();
  }

  public boolean isFolder(int position)
  {
    return ((DictionaryInfo.Entry)entries.get(position)).isFolder();
  }

  /**
   * field 0 the headword or folder name, 1 the translation, 2 the headword it links to; null
   * where the entry has no such field.
   */
  public String getWordText(int position, int field)
  {
    String[] fields = ((DictionaryInfo.Entry)entries.get(position)).fields;
    return field < fields.length ? fields[field] : null;
  }

  /**
   * The phrase of this list with the given headword, word id -1 when there is none; dictId -1
   * matches any dictionary.
   */
  public WordItem findWord(String text, int dictId)
  {
    if (dictId == -1 || dictId == getDictId())
      for (int i = 0; i < entries.size(); i++)
        if (!isFolder(i) && getWordText(i, 0).equals(text)) return new WordItem(i, getDictId(), i);
    return new WordItem(-1, getDictId(), -1);
  }
}
