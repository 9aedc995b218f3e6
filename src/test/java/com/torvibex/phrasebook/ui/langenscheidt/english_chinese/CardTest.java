/*
 * Tests the phrase card opened from the catalog: stepping through the Greetings folder, following
 * the link, the Done and Home results, and adding a favorite. Setup clicks root row 0 to enter
 * that folder; openCard then clicks a phrase and starts the card from the intent the catalog
 * handed to tabs. The shadow WebView only records the loaded HTML, so showPage plays the started
 * and finished events that a real page would send.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;

public class CardTest extends AppTest
{
	BookActivity book;
	TranslateActivity card;

	@Before
	public void openGreetings() throws Exception
	{
		installSample();
		startApp();
		book = tab(TabKind.catalog, BookActivity.class);
		((android.widget.ListView)book.bookViews.get(0)).performItemClick(null, 0, 0);
	}

	TranslateActivity openCard(int position)
	{
		((android.widget.ListView)book.bookViews.get(0)).performItemClick(null, position, 0);
		// The catalog starts cards for a result, so the intent is taken from the for-result queue
		// of tabs, the tab's parent.
		card = start(TranslateActivity.class, shadowOf(tabs).getNextStartedActivityForResult().intent);
		return card;
	}

	String page()
	{
		return shadowOf(card.webView).getLastLoadDataWithBaseURL().data;
	}

	WebViewClient showPage()
	{
		WebViewClient client = shadowOf(card.webView).getWebViewClient();
		client.onPageStarted(card.webView, null, null);
		client.onPageFinished(card.webView, null);
		return client;
	}

	@Test
	public void showsThePhraseAndStepsThroughItsFolder()
	{
		openCard(0);
		assertTrue(page().contains("<h2>Hello</h2><p>你好 (nǐ hǎo)</p>"));
		assertFalse(card.findViewById(R.id.translate_previous).isEnabled());
		card.findViewById(R.id.translate_next).performClick();
		assertTrue(page().contains("Good morning"));
		assertTrue(card.findViewById(R.id.translate_previous).isEnabled());
		// Setting wordId directly to 3 makes Next go to 4, "Goodbye", the folder's last phrase.
		// Previous then goes to 3, whose apostrophe the page escapes as &#39;.
		card.getIntent().putExtra("wordId", 3);
		card.findViewById(R.id.translate_next).performClick();
		assertTrue(page().contains("Goodbye"));
		assertFalse(card.findViewById(R.id.translate_next).isEnabled());
		card.findViewById(R.id.translate_previous).performClick();
		assertTrue(page().contains("You&#39;re welcome"));
	}

	@Test
	public void doneWaitsForThePageAndHandsBackTheShownWord()
	{
		openCard(2);
		card.findViewById(R.id.translate_done).performClick();
		// Done before any page event leaves the card open.
		assertFalse(card.isFinishing());
		WebViewClient client = showPage();
		assertTrue(page().contains("<a href=\"word:You're%20welcome\">"));
		assertTrue(client.shouldOverrideUrlLoading(card.webView, "word:You're%20welcome"));
		assertTrue(page().contains("不客气"));
		showPage();
		assertEquals("You're welcome", card.getTitle().toString());
		// Two page loads, the opened phrase and the linked one, give a count of 2.
		assertEquals(2, card.viewedCount);
		card.findViewById(R.id.translate_done).performClick();
		assertTrue(card.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
		// Phrase 2's link leads to phrase 3, so the result carries 3 rather than the opened 2.
		assertEquals(3, shadowOf(card).getResultIntent().getIntExtra("wordId", -1));
	}

	@Test
	public void homeAsksTheCatalogToGoHome()
	{
		openCard(1);
		card.findViewById(R.id.translate_home).performClick();
		assertEquals(3, shadowOf(card).getResultCode());
		assertTrue(shadowOf(card).getResultIntent().getBooleanExtra("goHome", false));
	}

	@Test
	public void anAddedFavoriteAppearsOnTheFavoritesTab()
	{
		FavoritesActivity favorites = tab(TabKind.favorites, FavoritesActivity.class);
		openCard(4);
		card.findViewById(R.id.translate_favorite).performClick();
		// Before the page events, pageLoaded is false and the click adds nothing.
		assertTrue(rows(favorites.favoritesList).isEmpty());
		showPage();
		card.findViewById(R.id.translate_favorite).performClick();
		assertEquals(java.util.Arrays.asList("Goodbye"), rows(favorites.favoritesList));
	}
}
