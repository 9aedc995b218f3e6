package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.os.AsyncTask;

final class AboutLoadTask extends AsyncTask
{

  protected final Object doInBackground(Object aobj[])
  {
    // Runs off the UI thread; the result is also kept in aboutHtml.
    activity.aboutHtml = activity.readAboutHtml();
    return activity.aboutHtml;
  }

  protected final void onPostExecute(Object obj)
  {
    String s = (String)obj;
    // Reverses the true passed in onPreExecute before loading the page.
    activity.showBusy(false);
    activity.webView.loadDataWithBaseURL("about:///", s, "text/html", "UTF-8", null);
  }

  protected final void onPreExecute()
  {
    activity.showBusy(true);
  }

  final AboutActivity activity;

  AboutLoadTask(AboutActivity aboutactivity)
  {
    this(aboutactivity, (byte)0);
  }

  private AboutLoadTask(AboutActivity aboutactivity, byte byte0)
  {
    activity = aboutactivity;
  }
}
