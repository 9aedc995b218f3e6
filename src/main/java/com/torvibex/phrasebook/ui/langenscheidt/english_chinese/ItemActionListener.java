/*
 * Carries out the action of a tapped dialog row, chosen by the row item's type. Type 2 shows
 * dialog 3, type 1 opens a web page, type 3 starts the about screen and type 4 opens a word card
 * for a result. Any other type does nothing.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.Items.ListItem;

final class ItemActionListener
  implements android.content.DialogInterface.OnClickListener
{

  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the tapped dialog row and is used directly as the adapter position, so the dialog
    // must list the adapter's rows in the same order.
    ListItem listItem = (ListItem)adapter.getItem(which);
    switch (listItem.getType())
    {
    default:
      break;

    case 2:
      activity.showDialog(3);
      break;

    case 1:
      String url = "http://www.publisher.example/zumtitel/978-3-468-92001-1";
      if (!TextUtils.isEmpty(url))
        CardLauncher.openUrl(activity, url);
      else
        CardLauncher.openUrl(activity, "market://details?id=" + activity.getPackageName());
      break;

    case 3:
      activity.startActivity(new Intent(activity, AboutActivity.class));
      break;

    case 4:
      // Type 4 rows are WordListAdapter word rows, whose id is the word key and whose dict id is
      // the adapter's first dictionary; 102 is passed where the book list passes 100.
      Intent intent = CardLauncher.createCardIntent(activity, null, listItem.getDictId(), listItem.getId(), 102);
      // The card result returns with request code 201.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivityForResult(intent, 201);
      break;
    }
  }

  final TabActivity activity;
  final WordListAdapter adapter;

  ItemActionListener(TabActivity tabactivity, WordListAdapter wordlistadapter)
  {
    activity = tabactivity;
    adapter = wordlistadapter;
  }
}
