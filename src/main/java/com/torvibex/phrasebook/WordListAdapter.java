/*
 * Adapts a list of ListItem rows to a list view, showing each row's title in the platform's
 * one-line layout. setResults swaps in a whole new list and tells the view to redraw.
 */
package com.torvibex.phrasebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvibex.phrasebook.Items.ListItem;

import java.util.ArrayList;

/**
 * Shows the titles of a list of ListItem: the dictionary tab's results and the favorites.
 */
public class WordListAdapter extends BaseAdapter
{
  private final Context context;
  private ArrayList items;

  public WordListAdapter(Context context, ArrayList items)
  {
    this.context = context;
    this.items = items;
  }

  public void setResults(ArrayList results)
  {
    items = results;
    notifyDataSetChanged();
  }

  public int getCount()
  {
    return items.size();
  }

  public Object getItem(int position)
  {
    return items.get(position);
  }

  public long getItemId(int position)
  {
    // The position serves as the id, so ids change when setResults replaces the list.
    return position;
  }

  public View getView(int position, View view, ViewGroup parent)
  {
    // A recycled row is reused; a new one is inflated only when none is given.
    if (view == null) view = View.inflate(context, android.R.layout.simple_list_item_1, null);
    ((TextView)view.findViewById(android.R.id.text1)).setText(((ListItem)items.get(position)).getTitle());
    return view;
  }
}
