/*
 * Tests favorites: a repeated add is kept once, a row opens a card in mode 102, a tap on the
 * current tab returns to the catalog, and the words survive a pause and a fresh start.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class FavoritesTest extends AppTest
{
	@Test
	public void favoritesOpenCardsAndOutliveARestart() throws Exception
	{
		installSample();
		startApp();
		TabActivity.manager.add("tea");
		TabActivity.manager.add("tea");
		FavoritesActivity favorites = tab(TabKind.favorites, FavoritesActivity.class);
		assertEquals(asList("tea"), rows(favorites.favoritesList));
		favorites.favoritesList.performItemClick(null, 0, 0);
		Intent card = shadowOf(tabs).getNextStartedActivity();
		assertEquals("tea", card.getStringExtra("word"));
		assertEquals(102, card.getIntExtra("mode", -1));
		tabs.getTabHost().setCurrentTab(TabKind.favorites.ordinal());
		favorites.findViewById(R.id.favorites_tab).performClick();
		assertEquals(TabKind.catalog.ordinal(), tabs.getTabHost().getCurrentTab());

		TabActivity.manager.add("water");
		// The restart builds a new manager over the same preferences, which still hold both words
		// in the order they were added.
		app.pause();
		startApp();
		assertEquals(asList("tea", "water"), TabActivity.manager.getWords());
	}
}
