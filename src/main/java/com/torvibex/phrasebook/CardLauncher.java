package com.torvibex.phrasebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;

import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.SearchMode;
import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.TabActivity;
import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.TabKind;
import com.torvibex.phrasebook.ui.langenscheidt.english_chinese.TranslateActivity;

import java.util.Locale;

/**
 * Opens cards, pages and the dictionary tab's results; keeps the current search.
 */
public final class CardLauncher
{
  private static SearchMode currentMode = SearchMode.NONE;
  private static String query = "";
  private static RefreshListener refreshListener;

  public static void showToast(Context context, String text)
  {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  /**
   * A held menu key (a repeat) is consumed, so the menu opens once.
   */
  public static boolean handleMenuKey(KeyEvent event)
  {
    return event.getRepeatCount() > 0;
  }

  /**
   * mode 100: the card steps through the catalog's folder; other modes (102): through all phrases.
   */
  public static Intent createCardIntent(Activity activity, String word, int dictId, int wordId, int mode)
  {
    return new Intent(activity, TranslateActivity.class).putExtra("word", word).putExtra("dictId", dictId)
      .putExtra("wordId", wordId).putExtra("mode", mode);
  }

  /**
   * Shows the dictionary tab with the results of the query in the given mode.
   */
  public static void launch(Activity activity, DictionaryInfo dictionary, SearchMode mode, String query)
  {
    currentMode = mode;
    CardLauncher.query = query;
    ((TabActivity)activity.getParent()).getTabHost().setCurrentTab(TabKind.dictionary.ordinal());
    if (refreshListener != null) refreshListener.onRefresh();
  }

  public static SearchMode getCurrentMode()
  {
    return currentMode;
  }

  public static String getQuery()
  {
    return query;
  }

  public static void setRefreshListener(RefreshListener listener)
  {
    refreshListener = listener;
  }

  public static void openUrl(Activity activity, String url)
  {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /**
   * 1 for Chinese, 0 for any other language of the device.
   */
  public static int getLanguageId()
  {
    return Locale.getDefault().getLanguage().equals("zh") ? 1 : 0;
  }
}
