/*
 * Base of the Robolectric tests: it resets static app state before each test and removes the card
 * folder after it. Its helpers install the sample dictionary, start TabActivity through its full
 * lifecycle, build a tab's screen from its TabSpec intent, drain the main looper, poll for a
 * condition and serve a folder over loopback HTTP. Tests call installSample before startApp so
 * that TabActivity finds the dictionary already installed.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TabHost;

import com.sun.net.httpserver.HttpServer;
import com.torvibex.phrasebook.AppConfig;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and plays the host's part (tabs, results, page events).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	static final File STUBS = new File("stubs/server");
	static final File CARD = new File("/sdcard/Langenscheidt");
	TabActivity tabs;
	/**
	 * Kept so a test can drive the lifecycle further, such as app.pause() before a restart.
	 */
	org.robolectric.android.controller.ActivityController<TabActivity> app;

	@Before
	public void freshStart() throws Exception
	{
		// currentMode is a private static of CardLauncher, so it is reset through reflection.
		// Otherwise a search mode set in one test would carry into the next.
		java.lang.reflect.Field mode = com.torvibex.phrasebook.CardLauncher.class.getDeclaredField("currentMode");
		mode.setAccessible(true);
		mode.set(null, SearchMode.NONE);
		AppConfig.setDictionaryInstalled(false);
		AppConfig.setSoundInstalled(false);
		AppConfig.setMorphologyInstalled(false);
	}

	@After
	public void removeCard()
	{
		// listFiles gives null when the folder is absent. Only files directly inside are removed,
		// and File.delete on a non-empty folder just returns false.
		for (File file : CARD.listFiles() == null ? new File[0] : CARD.listFiles()) file.delete();
		CARD.delete();
		new File("/sdcard").delete();
	}

	/** The sample dictionary as a finished install into internal memory leaves it. */
	void installSample() throws Exception
	{
		File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "phrasebook_en_zh.sdc");
		Files.copy(new File(STUBS, "phrasebook_en_zh.sdc").toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		AppConfig.setDictionaryStorage(2);
		AppConfig.setDictionaryInstalled(true);
		AppConfig.saveSettings(RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0));
	}

	TabActivity startApp()
	{
		// setup() runs create, start, post-create and resume, and makes the window visible.
		app = Robolectric.buildActivity(TabActivity.class).setup();
		tabs = app.get();
		return tabs;
	}

	<T extends Activity> T tab(TabKind kind, Class<T> screen)
	{
		TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getSpecByTag(kind.name());
		// The screen is built from the intent its TabSpec holds. setParent routes the child's
		// startActivity calls through tabs, which is where the tests read started intents.
		T child = Robolectric.buildActivity(screen, shadowOf(spec).getContentAsIntent()).setup().get();
		shadowOf(child).setParent(tabs);
		return child;
	}

	<T extends Activity> T start(Class<T> screen, Intent intent)
	{
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void ok(android.app.AlertDialog dialog)
	{
		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The texts of a list's rows. */
	static java.util.List<String> rows(android.widget.ListView list)
	{
		java.util.List<String> rows = new java.util.ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			{
			Object row = list.getAdapter().getItem(i);
			rows.add(row instanceof com.torvibex.phrasebook.Items.ListItem ? ((com.torvibex.phrasebook.Items.ListItem)row).getTitle() : row.toString());
			}
		return rows;
	}

	static void idle()
	{
		// Runs every task due on the paused main looper, so work posted to it happens before the
		// next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// Up to 1000 tries, 10 ms apart, about ten seconds in all; after that the assertion fails
		// the test if the condition still does not hold.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
			{
			Thread.sleep(10);
			idle();
			}
		assertTrue(condition.getAsBoolean());
	}

	/** Serves the files of a folder on this machine at the port of the app's URLs, as the stub server does. */
	static HttpServer serve(File folder, CountDownLatch hold) throws Exception
	{
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.shdd_url_dictonary1)).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange ->
			{
			File file = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			// A missing file gives 404 with length -1, meaning no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				{
				OutputStream out = exchange.getResponseBody();
				// The first 10 bytes are flushed, then the handler waits on hold, so a test can
				// observe a transfer partway. With a null hold, the rest follows at once.
				out.write(body, 0, 10);
				out.flush();
				try { if (hold != null) hold.await(); } catch (InterruptedException e) { }
				out.write(body, 10, body.length - 10);
				}
			exchange.close();
			});
		server.start();
		return server;
	}
}
