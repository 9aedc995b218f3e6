/*
 * Robolectric tests for the install screen that the tab activity starts for a result on first
 * launch. Each test calls openInstall first, which fakes the storage state and sizes and fills the
 * shared load field that every other helper reads. The tests pick over-the-air or PC install,
 * check labels, dialogs and files, and then, in most cases, hand the finished screen's result code
 * back to tabs. The over-the-air tests serve the stub files over HTTP and stop the server in a
 * finally block. They wait on the download, which does not finish synchronously.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torvibex.phrasebook.AppConfig;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

public class LoadBaseTest extends AppTest
{
	LoadBase load;

	/**
	 * Fakes the card state and free space, launches the app and opens LoadBase with the exact
	 * intent tabs started it with, so the screen sees the same extras. The card has 500 of 1000
	 * blocks free and internal storage 900 of 1000, which yields the 1.9 Mb and 3.5 Mb of 3.9 Mb
	 * labels checked later.
	 */
	LoadBase openInstall(String storage)
	{
		ShadowEnvironment.setExternalStorageState(storage);
		ShadowStatFs.registerStats("/sdcard", 1000, 500, 500);
		ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 1000, 900, 900);
		startApp();
		Intent intent = shadowOf(tabs).getNextStartedActivityForResult().intent;
		load = start(LoadBase.class, intent);
		return load;
	}

	String text(int id)
	{
		return ((TextView)load.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks one of the main choice radio buttons and then confirms it, which is how the online or
	 * offline panel is reached.
	 */
	void choose(int mainChoice)
	{
		load.findViewById(mainChoice).performClick();
		load.findViewById(R.id.Ok_Load).performClick();
	}

	/**
	 * ShadowAlertDialog keeps the last dialog shown, so this returns whatever the forward click
	 * opened, such as the confirmation or an error.
	 */
	AlertDialog forward()
	{
		load.findViewById(R.id.load_base_online_forward).performClick();
		return (AlertDialog)ShadowAlertDialog.getLatestDialog();
	}

	String message(AlertDialog dialog)
	{
		return ((TextView)dialog.findViewById(R.id.LoadBase_Message)).getText().toString();
	}

	/**
	 * Reports a connected Wi-Fi network, which the confirmation text names.
	 */
	void wifi()
	{
		ConnectivityManager manager = (ConnectivityManager)load.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
	}

	@Test
	public void installsOverTheAirIntoTheChosenStorage() throws Exception
	{
		// A null hold makes the stub server answer at once.
		HttpServer server = serve(STUBS, null);
		try
			{
			openInstall(Environment.MEDIA_MOUNTED);
			choose(R.id.ButtonOTA);
			assertEquals(View.VISIBLE, load.findViewById(R.id.load_base_online_ota).getVisibility());
			assertTrue(text(R.id.onlineButtonExternal).contains("free 1.9 Mb of 3.9 Mb"));
			assertTrue(text(R.id.onlineButtonInternal).contains("free 3.5 Mb of 3.9 Mb"));
			assertTrue(text(R.id.load_base_online_text_ota_bottom).contains("new files: 1.1 Kb"));
			((CheckBox)load.findViewById(R.id.CheckSound)).setChecked(false);
			// Unchecking sound drops the size of the new files from 1.1 Kb to 1.0 Kb, so the sound
			// file counts toward the total shown.
			assertTrue(text(R.id.load_base_online_text_ota_bottom).contains("new files: 1.0 Kb"));
			((RadioButton)load.findViewById(R.id.onlineButtonInternal)).setChecked(true);
			wifi();
			AlertDialog confirm = forward();
			assertTrue(message(confirm).startsWith("Connected through Wi-Fi."));
			ok(confirm);
			assertEquals(View.VISIBLE, load.findViewById(R.id.load_base_download).getVisibility());
			// The download does not finish synchronously, so the test polls until the screen
			// finishes.
			waitFor(load::isFinishing);
			}
		finally
			{
			server.stop(0);
			}
		// Result code 3 marks an over-the-air install, and only the files that were chosen end up
		// in internal storage.
		assertEquals(3, shadowOf(load).getResultCode());
		assertTrue(AppConfig.isDictionaryInstalled() && AppConfig.isMorphologyInstalled() && !AppConfig.isSoundInstalled());
		assertTrue(new File(load.getFilesDir(), "phrasebook_en_zh.sdc").exists());
		assertFalse(new File(load.getFilesDir(), "phrasebook_en_zh_sound.sdc").exists());
		// Tabs adds the favorites tab only after it receives the install result.
		shadowOf(tabs).receiveResult(new Intent(tabs, LoadBase.class), 3, null);
		assertNotNull(shadowOf(tabs.getTabHost()).getSpecByTag("favorites"));
	}

	@Test
	public void stopAndMissingPartsReturnToTheStoragePanel() throws Exception
	{
		// The latch is passed to the server so it holds its answers, and the back key arrives
		// while the first file stands at 10 percent.
		CountDownLatch hold = new CountDownLatch(1);
		HttpServer server = serve(STUBS, hold);
		try
			{
			openInstall(Environment.MEDIA_MOUNTED);
			choose(R.id.ButtonOTA);
			wifi();
			ok(forward());
			waitFor(() -> text(R.id.load_base_progress_text_top).startsWith("phrasebook_en_zh: 10"));
			load.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Releasing the server after the back key lets the worker end, and the screen then
			// returns to the storage panel.
			hold.countDown();
			waitFor(() -> load.findViewById(R.id.load_base_online_ota).getVisibility() == View.VISIBLE);
			// A stopped download leaves no dictionary file on the card.
			assertFalse(new File(CARD, "phrasebook_en_zh.sdc").exists());
			}
		finally
			{
			server.stop(0);
			}
		// This folder has only the dictionary file, so the morphology file gets a 404 and the
		// screen shows the error and goes back to the panel.
		File dictionaryOnly = java.nio.file.Files.createTempDirectory("server").toFile();
		java.nio.file.Files.copy(new File(STUBS, "phrasebook_en_zh.sdc").toPath(), new File(dictionaryOnly, "phrasebook_en_zh.sdc").toPath());
		server = serve(dictionaryOnly, null);
		try
			{
			((CheckBox)load.findViewById(R.id.CheckSound)).setChecked(false);
			ok(forward());
			waitFor(() -> ShadowAlertDialog.getLatestDialog().isShowing() && load.findViewById(R.id.load_base_online_ota).getVisibility() == View.VISIBLE);
			}
		finally
			{
			server.stop(0);
			}
		assertTrue(message((AlertDialog)ShadowAlertDialog.getLatestDialog()).contains("phrasebook_en_zh_morph.sdc: 404"));
		assertFalse(load.isFinishing());
		// The failure resets the sound checkbox to checked.
		assertTrue(((CheckBox)load.findViewById(R.id.CheckSound)).isChecked());
		// With the server stopped, the next try reports a refused connection.
		ok(forward());
		waitFor(() -> message((AlertDialog)ShadowAlertDialog.getLatestDialog()).contains("Connection refused"));
		server = serve(STUBS, null);
		try
			{
			ok(forward());
			waitFor(load::isFinishing);
			}
		finally
			{
			server.stop(0);
			}
		// The sound file is checked again, so the final complete install puts it on the card.
		assertTrue(AppConfig.isSoundInstalled());
		assertTrue(new File(CARD, "phrasebook_en_zh_sound.sdc").exists());
	}

	@Test
	public void withoutNetworkTheConnectionErrorShowsUntilItReturns()
	{
		openInstall(Environment.MEDIA_MOUNTED);
		choose(R.id.ButtonOTA);
		ConnectivityManager manager = (ConnectivityManager)load.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// No active network makes the forward click show the connection error instead of the
		// confirmation.
		shadowOf(manager).setActiveNetworkInfo(null);
		AlertDialog error = forward();
		assertEquals(load.getString(R.string.shdd_not_base_error_connection), message(error));
		ok(error);
		// After the error, the main choice has to be confirmed again before the online panel is
		// usable.
		choose(R.id.ButtonOTA);
		wifi();
		assertTrue(message(forward()).startsWith("Connected through Wi-Fi."));
	}

	@Test
	public void aStorageWithoutRoomCannotBeChosen()
	{
		openInstall(Environment.MEDIA_MOUNTED);
		// Registered after launch but before the choice, so the space is read when the online
		// panel opens; a card with no free blocks gets disabled and internal storage is selected.
		ShadowStatFs.registerStats("/sdcard", 1000, 0, 0);
		choose(R.id.ButtonOTA);
		assertFalse(load.findViewById(R.id.onlineButtonExternal).isEnabled());
		assertTrue(((RadioButton)load.findViewById(R.id.onlineButtonInternal)).isChecked());
	}

	@Test
	public void installsFromAPcWhenTheFilesAreOnTheCard() throws Exception
	{
		openInstall(Environment.MEDIA_MOUNTED);
		choose(R.id.ButtonPC);
		// The first offline page names the download address of the dictionary file.
		assertTrue(text(R.id.load_base_text_offline).contains("http://localhost:8765/phrasebook_en_zh.sdc"));
		View back = load.findViewById(R.id.load_base_offline_back), forward = load.findViewById(R.id.load_base_offline_forward);
		forward.performClick();
		assertTrue(text(R.id.load_base_text_offline).contains("folder Langenscheidt"));
		back.performClick();
		assertEquals(load.offlineInfo, text(R.id.load_base_text_offline));
		forward.performClick();
		forward.performClick();
		assertEquals(load.getString(R.string.shdd_not_base_offline_info3), text(R.id.load_base_text_offline));
		forward.performClick();
		// With no file in the card folder, the last forward click shows the expected path and
		// keeps the screen open.
		assertTrue(message((AlertDialog)ShadowAlertDialog.getLatestDialog()).contains("/sdcard/Langenscheidt/phrasebook_en_zh.sdc"));
		assertFalse(load.isFinishing());
		java.nio.file.Files.copy(new File(STUBS, "phrasebook_en_zh.sdc").toPath(), new File(CARD, "phrasebook_en_zh.sdc").toPath());
		forward.performClick();
		// Result code 4 marks a PC install, recorded as storage 1.
		assertEquals(4, shadowOf(load).getResultCode());
		shadowOf(tabs).receiveResult(new Intent(tabs, LoadBase.class), 4, null);
		assertTrue(AppConfig.isDictionaryInstalled());
		assertEquals(1, AppConfig.getDictionaryStorage());
		assertNotNull(shadowOf(tabs.getTabHost()).getSpecByTag("favorites"));
	}

	@Test
	public void withoutACardThePcChoiceReportsIt()
	{
		// A removed card makes the PC choice show the card-not-found message.
		openInstall(Environment.MEDIA_REMOVED);
		choose(R.id.ButtonPC);
		assertEquals(load.getString(R.string.shdd_not_base_sdcard_not_found), message((AlertDialog)ShadowAlertDialog.getLatestDialog()));
		load.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Backing out returns code 2, and tabs finishes when it receives it.
		assertEquals(2, shadowOf(load).getResultCode());
		shadowOf(tabs).receiveResult(new Intent(tabs, LoadBase.class), 2, null);
		assertTrue(tabs.isFinishing());
	}
}
