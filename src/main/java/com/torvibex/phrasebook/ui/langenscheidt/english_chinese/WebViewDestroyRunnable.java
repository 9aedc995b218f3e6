/*
 * Destroys the translate screen's web view when run, so it must run only after the view's last
 * use.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class WebViewDestroyRunnable
  implements Runnable
{

  public final void run()
  {
    activity.webView.destroy();
  }

  final TranslateActivity activity;

  WebViewDestroyRunnable(TranslateActivity translateactivity)
  {
    activity = translateactivity;
  }
}
