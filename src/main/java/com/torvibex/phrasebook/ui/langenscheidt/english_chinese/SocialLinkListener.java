/*
 * Opens the web page for the tapped social button, chosen by view id, and then closes dialog 3,
 * which ItemActionListener shows for type 2 rows.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.view.View;

import com.torvibex.phrasebook.CardLauncher;

final class SocialLinkListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    String url = null;
    switch (view.getId())
    {
    case R.id.btn_feed: 
      url = "http://www.publisher.example/Newsletter/110";
      break;

    case R.id.btn_facebook: 
      url = "http://www.facebook.com/publisher";
      break;

    case R.id.btn_twitter: 
      url = "http://www.twitter.com/publisher";
      break;
    }
    // A view with any other id opens nothing but still closes the dialog.
    if (url != null)
      CardLauncher.openUrl(activity, url);
    activity.dismissDialog(3);
  }

  final TabActivity activity;

  SocialLinkListener(TabActivity tabactivity)
  {
    activity = tabactivity;
  }
}
