package com.torvibex.phrasebook;

import com.torvibex.phrasebook.Items.ListItem;
import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.SearchMode;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The headwords of a dictionary in order; a headword's position is its phrase id.
 */
public class DictionaryIndex
{
  private final ArrayList wordIndex = new ArrayList();
  private final int dictId;

  public DictionaryIndex(DictionaryInfo dictionary)
  {
    WordList words = new WordList(dictionary);
    for (int i = 0; i < words.getCount(); i++)
      wordIndex.add(words.getWordText(i, 0));
    dictId = words.getDictId();
  }

  public ArrayList getWordIndex()
  {
    return wordIndex;
  }

  /**
   * The rows to show: in WILL_CARD mode the headwords that match the pattern (* any run of
   * characters, ? one character, case ignored), in any other mode all of them.
   */
  public ArrayList search(SearchMode mode, String query)
  {
    Pattern pattern = null;
    if (mode == SearchMode.WILL_CARD)
      {
      StringBuilder regex = new StringBuilder();
      for (int i = 0; i < query.length(); i++)
        {
        char c = query.charAt(i);
        regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
      pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
      }
    ArrayList results = new ArrayList();
    for (int i = 0; i < wordIndex.size(); i++)
      {
      String word = (String)wordIndex.get(i);
      if (pattern == null || pattern.matcher(word).matches()) results.add(new ListItem(i, word, dictId, 4));
      }
    return results;
  }
}
