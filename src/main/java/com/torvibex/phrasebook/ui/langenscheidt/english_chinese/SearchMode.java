/*
 * Search kinds that can be chosen, with NONE as the no-search value.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

public enum SearchMode
{

  WILL_CARD,
  FUZZY,
  ANAGRAM,
  SPELLING,
  FULL_TEXT,
  NONE

}
