/*
 * Contract for a callback that receives an Intent result.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.Intent;

public interface ResultCallback
{

  public abstract void handleResult(Intent intent);
}
