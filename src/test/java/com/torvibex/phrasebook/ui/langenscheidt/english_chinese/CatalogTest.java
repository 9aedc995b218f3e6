/*
 * Tests the catalog tab: browsing folders with open, Up and Home, opening phrase cards for a
 * result, the back key's history, closing, and the search dialog that hands a pattern to the
 * dictionary tab. Setup installs the sample, starts the app and builds the catalog screen, whose
 * first book view holds the rows.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.torvibex.phrasebook.BookView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CatalogTest extends AppTest
{
	BookActivity book;
	BookView view;

	@Before
	public void openCatalog() throws Exception
	{
		installSample();
		startApp();
		book = tab(TabKind.catalog, BookActivity.class);
		view = (BookView)book.bookViews.get(0);
	}

	void open(int position)
	{
		view.performItemClick(null, position, 0);
	}

	void back()
	{
		// Calls onKeyDown directly, as the back key would reach the activity.
		book.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	ShadowActivity.IntentForResult startedCard()
	{
		// Returns null when no further activity was started.
		return shadowOf(tabs).getNextStartedActivityForResult();
	}

	@Test
	public void browsesFoldersAndOpensPhraseCards()
	{
		// Folder rows end with " >"; phrase rows do not.
		assertEquals(asList("Greetings >", "Food and drink >", "Travel >"), rows(view));
		assertEquals("English-Chinese Phrasebook", ((TextView)book.findViewById(R.id.book_title)).getText().toString());
		assertFalse(book.upButton.isEnabled());
		open(1);
		open(0);
		assertEquals(asList("water", "tea", "beer"), rows(view));
		book.upButton.performClick();
		assertEquals(asList("Drinks >", "Fruit >", "The bill, please"), rows(view));
		assertEquals("Food and drink", ((TextView)book.findViewById(R.id.book_title)).getText().toString());
		book.homeButton.performClick();
		assertEquals(3, view.getCount());
		open(0);
		open(2);
		ShadowActivity.IntentForResult card = startedCard();
		// The card is started with request 201 and mode 100, so it uses the catalog's current
		// folder, and wordId is the tapped row's position.
		assertEquals(201, card.requestCode);
		assertEquals(TranslateActivity.class.getName(), card.intent.getComponent().getClassName());
		assertEquals(2, card.intent.getIntExtra("wordId", -1));
		assertEquals(100, card.intent.getIntExtra("mode", -1));
		// Result 3 with goHome is what the card's Home button returns. idle lets any posted work
		// run before the check.
		shadowOf(book).receiveResult(card.intent, 3, new Intent().putExtra("goHome", true));
		idle();
		assertTrue(view.isRoot());
		book.findViewById(R.id.book_close).performClick();
		assertTrue(book.isFinishing());
	}

	@Test
	public void backWalksTheHistoryThenGoesUp()
	{
		open(0);
		open(2);
		startedCard();
		book.homeButton.performClick();
		open(1);
		open(0);
		open(0);
		assertEquals(0, startedCard().intent.getIntExtra("wordId", -1));
		// Back from a folder reached after a card goes up to its parent without reopening the
		// card.
		back();
		assertEquals(asList("Drinks >", "Fruit >", "The bill, please"), rows(view));
		assertNull(startedCard());
		back();
		assertTrue(view.isRoot());
		// Past the root, back replays the earlier open of Greetings and restarts card 2.
		back();
		assertEquals("Hello", rows(view).get(0));
		assertEquals(2, startedCard().intent.getIntExtra("wordId", -1));
		back();
		assertTrue(view.isRoot());
		assertFalse(book.isFinishing());
		// With no history left at the root, back finishes the catalog.
		back();
		assertTrue(book.isFinishing());
	}

	@Test
	public void aSearchPatternShowsItsMatchesOnTheDictionaryTab()
	{
		DictionaryActivity dictionary = tab(TabKind.dictionary, DictionaryActivity.class);
		book.findViewById(R.id.book_search).performClick();
		AlertDialog dialog = book.inputDialog;
		// OK stays disabled while the pattern is empty or only blanks.
		assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		book.searchInput.setText("  ");
		assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		book.searchInput.setText("wat*");
		ok(dialog);
		assertFalse(dialog.isShowing());
		// OK switches to the dictionary tab, which lists the pattern's matches.
		assertEquals(TabKind.dictionary.ordinal(), tabs.getTabHost().getCurrentTab());
		assertEquals(asList("water", "watermelon"), rows(dictionary.listView));
		dialog.dismiss();
		book.findViewById(R.id.book_search).performClick();
		// Reopening the dialog keeps the last pattern.
		assertEquals("wat*", book.searchInput.getQuery());
		book.inputDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(book.inputDialog.isShowing());
	}
}
