/*
 * Runs the catalog tab: a BookView in a view switcher, with a title and home and up buttons that
 * follow the shown folder. onCreate reads the dictionary, clears LookupHistory and wires the
 * listeners. The back key first restores places saved in LookupHistory, then goes up, and closes
 * at the root. A card started with request code 201 reports back through onActivityResult.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.BookView;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.WordInput;
import com.torvibex.phrasebook.WordList;

import java.util.ArrayList;

/**
 * The catalog tab: folders and phrases of the dictionary, and the search dialog.
 */
public class BookActivity extends Activity
{
	/**
	 * Set on each create, so it holds the last activity created.
	 */
	static BookActivity instance;
	DictionaryInfo dictionary;
	/**
	 * The switcher's child index is used as an index into this list, so both must hold the views
	 * in the same order.
	 */
	final ArrayList bookViews = new ArrayList();
	ViewSwitcher viewSwitcher;
	Button homeButton;
	Button upButton;
	private TextView titleText;
	WordInput searchInput;
	AlertDialog inputDialog;
	/**
	 * The position to select after a card returns; it keeps its old value when the result has no
	 * wordId.
	 */
	int selectedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_main);
		instance = this;
		LookupHistory.updateBrand(this);
		LookupHistory.clearHistory();
		dictionary = new DictionaryInfo(this);
		viewSwitcher = (ViewSwitcher)findViewById(R.id.book_switcher);
		BookView bookView = new BookView(this, dictionary);
		bookView.setOnItemClickListener(new BookItemClickListener(this));
		bookViews.add(bookView);
		viewSwitcher.addView(bookView);
		titleText = (TextView)findViewById(R.id.book_title);
		homeButton = (Button)findViewById(R.id.book_home);
		upButton = (Button)findViewById(R.id.book_up);
		BookNavClickListener navListener = new BookNavClickListener(this);
		homeButton.setOnClickListener(navListener);
		upButton.setOnClickListener(navListener);
		findViewById(R.id.book_close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.book_search).setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View view)
				{
				showInputDialog();
				}
			});
		bookView.refresh();
		updateHeader();
	}

	final void showInputDialog()
	{
		searchInput = new WordInput(this);
		inputDialog = new AlertDialog.Builder(this).setTitle(R.string.book_search_title).setView(searchInput)
			.setPositiveButton(R.string.shdd_not_base_ok, new CardDialogClickListener(this))
			.setNegativeButton(R.string.shdd_not_base_cancel, new DismissClickListener(this)).create();
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		inputDialog.show();
		// The watcher is added before this and the dialog is already shown, so the restored search
		// text also reaches the watcher.
		searchInput.setWord(AppConfig.getSearchText());
	}

	// the book view that the switcher shows
	final BookView shownView()
	{
		return (BookView)bookViews.get(viewSwitcher.getDisplayedChild());
	}

	WordList getCurrentList()
	{
		return shownView().getWordList();
	}

	void navigate(BookView bookView, NavDirection direction)
	{
		// The switch map turns the direction into a case: 1 goes up and 2 goes home; any other
		// direction only refreshes.
		switch (NavActionSwitchMap.directionCases[direction.ordinal()])
			{
			case 1:
				bookView.goUp();
				break;
			case 2:
				bookView.goHome();
				break;
			}
		bookView.refresh();
		updateHeader();
	}

	void goHome()
	{
		navigate(shownView(), NavDirection.HOME);
	}

	void close()
	{
		finish();
	}

	// after a card: home when it asked for it, else the word it showed is selected
	void restoreAfterCard(boolean reload)
	{
		if (reload) goHome();
		else shownView().setSelection(selectedPosition);
	}

	// after the folder changed: its title and the buttons
	void updateHeader()
	{
		BookView bookView = shownView();
		titleText.setText(bookView.getWordList().getTitle());
		// At the root there is nowhere to go up or home to, so both buttons are disabled.
		upButton.setEnabled(!bookView.isRoot());
		homeButton.setEnabled(!bookView.isRoot());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != 201 || data == null) return;
		selectedPosition = data.getIntExtra("wordId", selectedPosition);
		// Only result code 3 with goHome true sends the tab home; any other result reselects
		// selectedPosition.
		runOnUiThread(new ReloadRunnable(this, resultCode == 3 && data.getBooleanExtra("goHome", false)));
	}

	// back walks the history: the entry on top is the place shown, the one below it is restored
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		BookView bookView = shownView();
		if (LookupHistory.hasHistory())
			{
			LookupHistory.pop();
			// When a single entry was left, popping empties the history and back falls through to
			// folder navigation.
			if (LookupHistory.hasHistory())
				{
				HistoryEntry entry = LookupHistory.peek();
				bookView.openPath(entry.words);
				bookView.refresh();
				bookView.setSelection(entry.position);
				updateHeader();
				// Runs after the view is rebuilt and selected, so the callback sees the restored
				// place.
				if (entry.callback != null) entry.callback.run();
				return true;
				}
			}
		// Back is always consumed: at the root it closes the tab, elsewhere it goes up one folder.
		if (bookView.isRoot()) close();
		else navigate(bookView, NavDirection.UP);
		return true;
	}
}
