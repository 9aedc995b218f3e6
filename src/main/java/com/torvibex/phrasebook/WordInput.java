/*
 * A text field that forwards each change of its text to one SuggestionListener and gives its
 * trimmed text as the query.
 */
package com.torvibex.phrasebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field for a word or a search pattern; tells its SuggestionListener each change.
 */
public class WordInput extends EditText
{
  private SuggestionListener suggestionListener;

  public WordInput(Context context)
  {
    super(context);
  }

  public WordInput(Context context, AttributeSet attributes)
  {
    super(context, attributes);
  }

  public void setSuggestionListener(SuggestionListener listener)
  {
    suggestionListener = listener;
  }

  public void setWord(String word)
  {
    setText(word);
    // Puts the cursor after the set text, so typing continues at the end.
    setSelection(length());
  }

  public String getQuery()
  {
    return getText().toString().trim();
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int before, int after)
  {
    super.onTextChanged(text, start, before, after);
    // setWord also reaches here, so setting a word reports it to the listener as well.
    if (suggestionListener != null) suggestionListener.onSuggestion(text.toString());
  }
}
