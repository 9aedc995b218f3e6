/*
 * Supplies the rows of the tab screen's list: a few fixed rows first, then one row per dictionary
 * word. The branded edition puts feedback, news and about rows before the words. The other edition
 * puts an about row and then a dictionary-name header, which is disabled and drawn as a dark grey
 * bar. getItem maps a position to a ListItem whose type tells ItemActionListener what to do, and
 * getView builds a new row on each call.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.Items.ListItem;

import java.util.ArrayList;
import java.util.HashMap;

final class WordListAdapter extends BaseAdapter
{

  public WordListAdapter(TabActivity tabactivity, Context context, DictionaryInfo dictionaryinfo)
  {
    activity = tabactivity;
    this.context = context;
    count = 0;
    words = dictionaryinfo.getWords();
    ArrayList dictIds = dictionaryinfo.getDictIds();
    // Every word row is tied to the first dictionary id; with no ids the value falls back to 0.
    if (!dictIds.isEmpty())
      dictId = ((Integer)dictIds.get(0)).intValue();
    else
      dictId = 0;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    dictName = dictionaryinfo.getCatalogInfo().getTitle().getText(CardLauncher.getLanguageId(), 2);
    // The edition is picked by comparing a string resource with a fixed name, so resources, not
    // code, decide the row layout.
    isBrandEdition = context.getString(R.string.shdd_brand_dictonary).equals("Langenscheidt");
    // the branded edition shows feedback, news and about rows; the other one about and a header row
    if (isBrandEdition)
    {
      count = 3 + words.size();
      // -1 matches no position, so in this edition every row is enabled and drawn as a normal row.
      specialRow = -1;
    } else
    {
      count = 2 + words.size();
      // With 10 words, count is 12: row 0 is about, row 1 is the header, and rows 2 to 11 are
      // words.
      specialRow = 1;
    }
  }

  public final boolean areAllItemsEnabled()
  {
    // Returning false makes the list ask isEnabled for each row, which is what keeps the header
    // row from being clicked.
    return false;
  }

  public final int getCount()
  {
    return count;
  }

  public final Object getItem(int i)
  {
    ListItem listitem;
    if (!isBrandEdition)
      switch (i)
      {
      default:
        // Example: i 5 reads words key 3; count assumes the keys run from 0 to size-1.
        i -= 2;
        listitem = new ListItem(i, (String)words.get(i), dictId, 4);
        break;

      case 1:
        // Type 5 has no case in ItemActionListener, so it would do nothing there even if tapped.
        listitem = new ListItem(-1, dictName, -1, 5);
        break;

      case 0:
        listitem = new ListItem(-1, context.getString(TabActivity.getAboutTitleRes(activity)), -1, 3);
        break;
      }
    else
      switch (i)
      {
      default:
        // With three fixed rows, position 3 reads words key 0 and position 7 reads key 4.
        i -= 3;
        listitem = new ListItem(i, (String)words.get(i), dictId, 4);
        break;

      case 2:
        listitem = new ListItem(-1, context.getString(TabActivity.getAboutTitleRes(activity)), -1, 3);
        break;

      case 1:
        listitem = new ListItem(-1, context.getString(R.string.title_news), -1, 2);
        break;

      case 0:
        listitem = new ListItem(-1, context.getString(R.string.title_feedback), -1, 1);
        break;
      }
    return listitem;
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ListItem listitem = (ListItem)getItem(position);
    View row;
    WordViewHolder wordviewholder;
    // The passed-in view is not reused, so each call inflates or builds a fresh row.
    if (position == specialRow)
    {
      TextView container = new TextView(context);
      row = container;
      wordviewholder = new WordViewHolder(this, container);
      float density = context.getResources().getDisplayMetrics().density;
      wordviewholder.label.setTextSize(16F);
      wordviewholder.label.setGravity(Gravity.CENTER);
      // 26 dp in pixels: at density 2.0 the header is at least 52 px tall.
      wordviewholder.label.setMinHeight((int)(density * 26F));
      wordviewholder.label.setBackgroundColor(Color.DKGRAY);
    } else
    {
      row = inflater.inflate(android.R.layout.simple_list_item_1, null);
      TextView textview = (TextView)row.findViewById(android.R.id.text1);
      wordviewholder = new WordViewHolder(this, textview);
      // Only inflated rows carry the holder as their tag; the header row has none.
      row.setTag(wordviewholder);
    }
    // The appearance is set before the colour, because setTextAppearance can also set a text
    // colour, which the colour call below then overrides.
    wordviewholder.label.setTextAppearance(context, android.R.style.TextAppearance_Large);
    wordviewholder.label.setText(listitem.getTitle());
    // White on the dark grey header, black elsewhere.
    wordviewholder.label.setTextColor(position != specialRow ? Color.BLACK : Color.WHITE);
    return row;
  }

  public final boolean isEnabled(int position)
  {
    return position != specialRow;
  }

  final TabActivity activity;
  private Context context;
  private String dictName;
  private int dictId;
  private HashMap words;
  private int count;
  private boolean isBrandEdition;
  private int specialRow;
  private LayoutInflater inflater;
}
