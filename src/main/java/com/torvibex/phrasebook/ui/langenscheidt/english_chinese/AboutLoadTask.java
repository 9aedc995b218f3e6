/*
 * Loads the about page HTML off the UI thread. onPreExecute shows the busy state, doInBackground
 * reads the HTML and caches it on the activity, and onPostExecute hides the busy state and loads
 * the HTML into the web view.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.os.AsyncTask;

final class AboutLoadTask extends AsyncTask
{

  protected final Object doInBackground(Object[] params)
  {
    activity.aboutHtml = activity.readAboutHtml();
    return activity.aboutHtml;
  }

  protected final void onPostExecute(Object html)
  {
    activity.showBusy(false);
    activity.webView.loadDataWithBaseURL("about:///", (String)html, "text/html", "UTF-8", null);
  }

  protected final void onPreExecute()
  {
    activity.showBusy(true);
  }

  final AboutActivity activity;

  AboutLoadTask(AboutActivity aboutactivity)
  {
    activity = aboutactivity;
  }
}
