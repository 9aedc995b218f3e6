/*
 * Shows the dictionary's headwords in a list that follows the word typed into WordInput, opens a
 * phrase card when a row is tapped and keeps the opened words in a history dialog. onCreate builds
 * a DictionaryIndex and wires the input, list, history button, tab and CardLauncher's refresh
 * listener to helper classes, each of which is given this activity. Only after that does it call
 * refreshList. The helpers can reach the package-visible members getDictionaryIndex, refreshList,
 * refreshViews, showWord, listView and resultList.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.DictionaryIndex;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.Items.ListItem;
import com.torvibex.phrasebook.WordInput;
import com.torvibex.phrasebook.WordListAdapter;

import java.util.ArrayList;

/**
 * The dictionary tab: the headwords (or the results of a catalog search), following the typed word.
 */
public class DictionaryActivity extends Activity
{
	private DictionaryIndex dictionaryIndex;
	WordInput wordInput;
	ListView listView;
	/**
	 * Starts empty. The click handler reads rows back from it by position, so it must stay the
	 * adapter that the list shows.
	 */
	WordListAdapter resultList;
	// the words whose cards were opened from this tab, newest first (dialog 1)
	final ArrayList dialogItems = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictionary_main);
		dictionaryIndex = new DictionaryIndex(new DictionaryInfo(this));
		wordInput = (WordInput)findViewById(R.id.dictionary_input);
		wordInput.setSuggestionListener(new DictionarySelectionListener(this));
		wordInput.setOnKeyListener(new DictionaryKeyListener(this));
		listView = (ListView)findViewById(R.id.dictionary_list);
		resultList = new WordListAdapter(this, new ArrayList());
		listView.setAdapter(resultList);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
			public void onItemClick(AdapterView parent, View view, int position, long id)
				{
				ListItem item = (ListItem)resultList.getItem(position);
				// Removing before inserting keeps each title once and moves it to the front:
				// history [Hello, water] and a tap on water give [water, Hello].
				dialogItems.remove(item.getTitle());
				dialogItems.add(0, item.getTitle());
				// Mode 102 is not 100, so the card steps through a list of all phrases rather than
				// a catalog folder.
				startActivity(CardLauncher.createCardIntent(DictionaryActivity.this, item.getTitle(), item.getDictId(), item.getId(), 102));
				}
			});
		findViewById(R.id.dictionary_history).setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View view)
				{
				showDialog(1);
				}
			});
		findViewById(R.id.dictionary_tab).setOnClickListener(new DictionaryTabClickListener(this));
		CardLauncher.setRefreshListener(new DictionaryRefreshListener(this));
		refreshList();
	}

	DictionaryIndex getDictionaryIndex()
	{
		return dictionaryIndex;
	}

	void refreshList()
	{
		// runOnUiThread runs the lookup at once when called on the UI thread and posts it
		// otherwise.
		runOnUiThread(new DictionaryLookupTask(this));
	}

	void refreshViews()
	{
		listView.setSelection(0);
	}

	void showWord(String word)
	{
		listView.post(new DictionaryWordTask(this, word));
	}

	// the query of the current search
	String getQuery(DictionaryIndex index)
	{
		return CardLauncher.getQuery();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// setItems gets an array copied from dialogItems at the moment this method runs.
		return new AlertDialog.Builder(this).setTitle(R.string.dictionary_history)
			.setItems((String[])dialogItems.toArray(new String[0]), new DictionaryItemClickListener(this))
			.setOnCancelListener(new DictionaryCancelListener(this)).create();
	}
}
