/*
 * show dumps the visible text of a screen depth-first and renders its decor view into a PNG under
 * target. start installs over the air with the default choice, feeds the result to tabs, and
 * prints each tab label before saving the catalog screen.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not part of the test run: starts the app as the launcher does, installs the sample dictionary
 * from the stub server's folder, prints what the screens show and saves them as PNG files.
 * mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest
{
	/**
	 * The bitmap is the size of the decor view, so the screen must already be laid out. The file
	 * is written to target/ plus the name, at PNG quality 100.
	 */
	static void show(Activity screen, String name) throws Exception
	{
		View root = screen.getWindow().getDecorView();
		System.out.println("---- " + name);
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png"))
			{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
	}

	/**
	 * Hidden views are skipped together with all their children, and empty text views print
	 * nothing.
	 */
	static void print(View view)
	{
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView)view).getText().length() > 0) System.out.println(((TextView)view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) print(((ViewGroup)view).getChildAt(i));
	}

	@Test
	public void start() throws Exception
	{
		startApp();
		LoadBase load = start(LoadBase.class, shadowOf(tabs).getNextStartedActivityForResult().intent);
		show(load, "install");
		HttpServer server = serve(STUBS, null);
		// Confirms the default main choice without clicking a radio button, which leads to the
		// online panel.
		load.findViewById(R.id.Ok_Load).performClick();
		((RadioButton)load.findViewById(R.id.onlineButtonInternal)).setChecked(true);
		load.findViewById(R.id.load_base_online_forward).performClick();
		ok((AlertDialog)ShadowAlertDialog.getLatestDialog());
		waitFor(load::isFinishing);
		server.stop(0);
		// Passes along whatever result code the install screen set.
		shadowOf(tabs).receiveResult(new android.content.Intent(tabs, LoadBase.class), shadowOf(load).getResultCode(), null);
		System.out.println("---- tabs");
		// Each TabKind name is used as a tab tag, and its indicator label is printed.
		for (TabKind kind : TabKind.values())
			System.out.println(shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(kind.name())).getIndicatorLabel());
		show(tab(TabKind.catalog, BookActivity.class), "catalog");
	}
}
