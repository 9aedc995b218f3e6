/*
 * Tests the information menu that the menu key opens on the tab screen, the About screen, and the
 * restoring of the install state at start. The menu test uses the sample dictionary and follows
 * each row to the URL or screen it opens.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.Items.ListItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTest
{
	/**
	 * Sends a menu key-down with the given repeat count; a repeat of 1 shows no dialog, which the
	 * test checks as null.
	 */
	AlertDialog menu(int repeat)
	{
		tabs.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU, repeat));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	String openedUrl()
	{
		Intent intent = shadowOf(tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void theInfoMenuRowsDoTheirActions() throws Exception
	{
		installSample();
		startApp();
		assertNull(menu(1));
		AlertDialog info = menu(0);
		ListAdapter rows = info.getListView().getAdapter();
		// Three fixed rows come first, followed by the 14 word rows of the sample, starting at
		// index 3.
		assertEquals(3 + 14, rows.getCount());
		assertEquals("Feedback", ((ListItem)rows.getItem(0)).getTitle());
		assertEquals("apple", ((ListItem)rows.getItem(3)).getTitle());

		shadowOf(info).clickOnItem(0);
		assertEquals("http://www.publisher.example/zumtitel/978-3-468-92001-1", openedUrl());
		int[] buttons = {R.id.btn_feed, R.id.btn_facebook, R.id.btn_twitter};
		String[] urls = {"http://www.publisher.example/Newsletter/110", "http://www.facebook.com/publisher", "http://www.twitter.com/publisher"};
		// The newsletter row opens a fresh dialog each time, and each of its three buttons opens
		// its URL and closes the dialog.
		for (int i = 0; i < 3; i++)
			{
			shadowOf(info).clickOnItem(1);
			AlertDialog news = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(news.isShowing());
			news.findViewById(buttons[i]).performClick();
			assertEquals(urls[i], openedUrl());
			assertFalse(news.isShowing());
			}
		shadowOf(info).clickOnItem(2);
		assertEquals(AboutActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
		// A word row opens the card screen for a result in mode 102, and the card shows the word's
		// HTML.
		shadowOf(info).clickOnItem(4);
		Intent card = shadowOf(tabs).getNextStartedActivityForResult().intent;
		assertEquals(102, card.getIntExtra("mode", -1));
		TranslateActivity shown = start(TranslateActivity.class, card);
		assertTrue(shadowOf(shown.webView).getLastLoadDataWithBaseURL().data.contains("<h2>beer</h2>"));
	}

	@Test
	public void theAboutScreenShowsItsPage() throws Exception
	{
		AboutActivity about = start(AboutActivity.class, new Intent());
		// The About page loads after start, so the test waits for it before comparing it with
		// aboutHtml.
		waitFor(() -> shadowOf(about.webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL().data.contains("<h2>English-Chinese Phrasebook</h2>"));
		assertEquals(about.aboutHtml, shadowOf(about.webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void anInstalledDictionaryIsStillInstalledAfterARestart() throws Exception
	{
		startApp();
		assertNotNull(shadowOf(tabs).getNextStartedActivityForResult());
		// Result 4 records the install. After the pause the flags are overwritten, yet the next
		// start restores installed and storage 1, opens no install screen and shows the catalog
		// tab.
		shadowOf(tabs).receiveResult(new Intent(tabs, LoadBase.class), 4, null);
		app.pause();
		AppConfig.setDictionaryInstalled(false);
		AppConfig.setDictionaryStorage(2);
		startApp();
		assertNull(shadowOf(tabs).getNextStartedActivityForResult());
		assertTrue(AppConfig.isDictionaryInstalled());
		assertEquals(1, AppConfig.getDictionaryStorage());
		assertNotNull(shadowOf(tabs.getTabHost()).getSpecByTag("catalog"));
	}
}
