/*
 * Lists the favorite words held by TabActivity.manager as dictionary rows and opens a card for a
 * tapped row. loadFavorites rebuilds the shared favorites list that the adapter wraps, then has a
 * FavoritesNotifyTask run on the UI thread. The manager is given a FavoritesRefreshListener over
 * this activity.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.DictionaryIndex;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.Items.ListItem;
import com.torvibex.phrasebook.WordListAdapter;

import java.util.ArrayList;

/**
 * The favorites tab: the words that TabActivity.manager holds.
 */
public class FavoritesActivity extends Activity
{
	private DictionaryIndex dictionaryIndex;
	/**
	 * The adapter wraps this same list, so loadFavorites clears and refills it in place rather
	 * than replacing it.
	 */
	private final ArrayList favorites = new ArrayList();
	ListView favoritesList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites_main);
		dictionaryIndex = new DictionaryIndex(new DictionaryInfo(this));
		favoritesList = (ListView)findViewById(R.id.favorites_list);
		favoritesList.setAdapter(new WordListAdapter(this, favorites));
		favoritesList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
			public void onItemClick(AdapterView parent, View view, int position, long id)
				{
				ListItem item = (ListItem)favorites.get(position);
				// Mode 102, unlike the catalog's 100, makes the card use a list of all phrases.
				startActivity(CardLauncher.createCardIntent(FavoritesActivity.this, item.getTitle(), item.getDictId(), item.getId(), 102));
				}
			});
		findViewById(R.id.favorites_tab).setOnClickListener(new FavoritesTabClickListener(this));
		TabActivity.manager.setUpdateListener(new FavoritesRefreshListener(this));
		loadFavorites();
	}

	void reloadFavorites()
	{
		runOnUiThread(new FavoritesUpdateTask(this));
	}

	// the rows of the favorites that the dictionary holds
	void loadFavorites()
	{
		ArrayList words = dictionaryIndex.getWordIndex();
		// A search with NONE and no pattern returns one row per headword, in the same order as
		// getWordIndex, so an index into one picks the matching entry of the other.
		ArrayList rows = dictionaryIndex.search(SearchMode.NONE, null);
		favorites.clear();
		for (Object word : TabActivity.manager.getWords())
			{
			int id = words.indexOf(word);
			// Words the dictionary lacks give -1 and are skipped. The kept rows follow the
			// manager's order.
			if (id != -1) favorites.add(rows.get(id));
			}
		runOnUiThread(new FavoritesNotifyTask(this));
	}
}
