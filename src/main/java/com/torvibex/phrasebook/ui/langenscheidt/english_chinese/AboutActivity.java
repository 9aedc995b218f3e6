/*
 * Shows the about page in a web view, with a busy indicator centered above it, and starts an
 * AboutLoadTask to do the loading. readAboutHtml returns the raw resource decoded as UTF-8, or the
 * exception text if reading fails, so the page always gets some string. showBusy shows or hides
 * the indicator.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The about page (res/raw/about.html), loaded by AboutLoadTask.
 */
public class AboutActivity extends Activity
{
	WebView webView;
	String aboutHtml;
	private ProgressBar busyIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_about);
		FrameLayout frame = new FrameLayout(this);
		webView = new WebView(this);
		busyIndicator = new ProgressBar(this);
		frame.addView(webView);
		// Added after the web view, so the frame draws it on top.
		frame.addView(busyIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(frame);
		new AboutLoadTask(this).execute();
	}

	String readAboutHtml()
	{
		try
			{
			InputStream in = getResources().openRawResource(R.raw.about);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the resource, which ends the loop.
			for (int count; (count = in.read(buffer)) > 0; ) out.write(buffer, 0, count);
			in.close();
			return out.toString("UTF-8");
			}
		catch (IOException e)
			{
			return e.toString();
			}
	}

	void showBusy(boolean busy)
	{
		busyIndicator.setVisibility(busy ? View.VISIBLE : View.GONE);
	}
}
