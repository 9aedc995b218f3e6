/*
 * Tests the dictionary tab end to end: the list following typed text, opening cards from rows, the
 * newest-first history dialog, and a tap on the current tab returning to the catalog.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DictionaryTabTest extends AppTest
{
	@Test
	public void followsTheTypedWordAndOpensCards() throws Exception
	{
		installSample();
		startApp();
		DictionaryActivity dictionary = tab(TabKind.dictionary, DictionaryActivity.class);
		assertEquals("apple", rows(dictionary.listView).get(0));
		assertEquals(14, dictionary.listView.getCount());
		dictionary.wordInput.setText("tea");
		int tea = rows(dictionary.listView).indexOf("tea");
		assertEquals(tea, dictionary.listView.getSelectedItemPosition());
		dictionary.wordInput.setText("tex");
		// A prefix with no match leaves the selection on the last matching row.
		assertEquals(tea, dictionary.listView.getSelectedItemPosition());

		for (String word : new String[] {"water", "Hello"})
			{
			dictionary.listView.performItemClick(null, rows(dictionary.listView).indexOf(word), 0);
			// Dictionary cards are started without a result and carry the headword in "word".
			Intent card = shadowOf(tabs).getNextStartedActivity();
			assertEquals(word, card.getStringExtra("word"));
			TranslateActivity shown = start(TranslateActivity.class, card);
			assertTrue(shadowOf(shown.webView).getLastLoadDataWithBaseURL().data.contains("<h2>" + word + "</h2>"));
			}
		dictionary.findViewById(R.id.dictionary_history).performClick();
		AlertDialog history = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", history.getListView().getAdapter().getItem(0));
		assertEquals("water", history.getListView().getAdapter().getItem(1));
		// Choosing a history entry puts it back into the input and selects its row.
		shadowOf(history).clickOnItem(1);
		idle();
		assertEquals("water", dictionary.wordInput.getText().toString());
		assertEquals(rows(dictionary.listView).indexOf("water"), dictionary.listView.getSelectedItemPosition());

		tabs.getTabHost().setCurrentTab(TabKind.dictionary.ordinal());
		// A click on the tab that is already current goes to the catalog.
		dictionary.findViewById(R.id.dictionary_tab).performClick();
		assertEquals(TabKind.catalog.ordinal(), tabs.getTabHost().getCurrentTab());
	}
}
