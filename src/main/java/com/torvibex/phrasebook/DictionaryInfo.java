package com.torvibex.phrasebook;

import android.content.Context;

import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The installed dictionary, read from its part files (UTF-8 text): lines starting with # are
 * comments, the first other line is the title (titles for several languages are separated by |),
 * then come folders and phrases, two spaces of indentation a level. A phrase is
 * headword&lt;TAB&gt;translation, with an optional third field: a headword that its card links to.
 * Phrases are numbered 0..n-1 in the order of their headwords.
 */
public class DictionaryInfo
{
  static final class Entry
  {
    final String[] fields;
    final ArrayList children = new ArrayList();

    Entry(String[] fields)
    {
      this.fields = fields;
    }

    boolean isFolder()
    {
      return fields.length < 2;
    }
  }

  final Entry root = new Entry(new String[] {""});
  final ArrayList phrases = new ArrayList();
  private final ArrayList dictIds = new ArrayList();
  private String title = "";

  public DictionaryInfo(Context context)
  {
    String[] ids = {context.getString(R.string.shdd_id_dictonary_part1), context.getString(R.string.shdd_id_dictonary_part2)};
    for (int i = 0; i < ids.length; i++)
      {
      File file = Downloader.partFile(context, AppConfig.getDictionaryStorage(), ids[i]);
      if (ids[i].length() == 0 || !file.exists()) continue;
      try
        {
        read(file);
        dictIds.add(Integer.valueOf(i + 1));
        }
      catch (IOException e)
        {
        CardLauncher.showToast(context, e.toString());
        }
      }
    Collections.sort(phrases, new Comparator()
      {
      public int compare(Object first, Object second)
        {
        return ((Entry)first).fields[0].compareToIgnoreCase(((Entry)second).fields[0]);
        }
      });
  }

  private void read(File file) throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
    try
      {
      ArrayList parents = new ArrayList();
      parents.add(root);
      boolean titled = false;
      String line;
      while ((line = reader.readLine()) != null)
        {
        if (line.trim().length() == 0 || line.startsWith("#")) continue;
        if (!titled)
          {
          if (title.length() == 0) title = line.trim();
          titled = true;
          continue;
          }
        int depth = (line.length() - line.replaceFirst("^ +", "").length()) / 2;
        Entry entry = new Entry(line.trim().split("\t"));
        while (parents.size() > depth + 1) parents.remove(parents.size() - 1);
        ((Entry)parents.get(parents.size() - 1)).children.add(entry);
        parents.add(entry);
        if (!entry.isFolder()) phrases.add(entry);
        }
      }
    finally
      {
      reader.close();
      }
  }

  /**
   * Phrase id to headword.
   */
  public HashMap getWords()
  {
    HashMap words = new HashMap();
    for (int i = 0; i < phrases.size(); i++)
      words.put(Integer.valueOf(i), ((Entry)phrases.get(i)).fields[0]);
    return words;
  }

  /**
   * The numbers (1, 2) of the parts that were read.
   */
  public ArrayList getDictIds()
  {
    return dictIds;
  }

  public CatalogInfo getCatalogInfo()
  {
    return new CatalogInfo(new Title(title));
  }

  public static final class CatalogInfo
  {
    private final Title title;

    CatalogInfo(Title title)
    {
      this.title = title;
    }

    public Title getTitle()
    {
      return title;
    }
  }

  public static final class Title
  {
    private final String[] texts;

    Title(String text)
    {
      texts = text.split("\\|");
    }

    /**
     * The title in the language (CardLauncher.getLanguageId), else in the first one.
     */
    public String getText(int languageId, int kind)
    {
      return (languageId < texts.length ? texts[languageId] : texts[0]).trim();
    }
  }
}
