package com.torvibex.phrasebook;

/**
 * The rows of the lists (ListItem) and a word's place in a WordList (WordItem).
 */
public final class Items
{

  public static final class ListItem
  {
    private final int id;
    private final String title;
    private final int dictId;
    private final int type;

    /**
     * type: 1 feedback, 2 news, 3 about, 4 word, 5 header row.
     */
    public ListItem(int id, String title, int dictId, int type)
    {
      this.id = id;
      this.title = title;
      this.dictId = dictId;
      this.type = type;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public int getDictId() { return dictId; }
    public int getType() { return type; }
  }

  public static final class WordItem
  {
    private final int wordId;
    private final int dictId;
    private final int position;

    /**
     * wordId is -1 for a word that was not found; position is the word's place in its list.
     */
    public WordItem(int wordId, int dictId, int position)
    {
      this.wordId = wordId;
      this.dictId = dictId;
      this.position = position;
    }

    public int getWordId() { return wordId; }
    public int getDictId() { return dictId; }
    public int getPosition() { return position; }

    @Override
    public boolean equals(Object obj)
    {
      if (!(obj instanceof WordItem)) return false;
      WordItem other = (WordItem)obj;
      return wordId == other.wordId && dictId == other.dictId && position == other.position;
    }

    @Override
    public int hashCode()
    {
      return (wordId * 31 + dictId) * 31 + position;
    }
  }
}
