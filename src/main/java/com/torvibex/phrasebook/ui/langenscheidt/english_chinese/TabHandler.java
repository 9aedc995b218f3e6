/*
 * Handler for the tab screen that runs the install check on message 200 and takes no action of its
 * own for any other message code.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.os.Handler;
import android.os.Message;

final class TabHandler extends Handler
{

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 200: 
      activity.checkInstall();
      break;
    } 
  }

  final TabActivity activity;

  TabHandler(TabActivity tabactivity)
  {
    activity = tabactivity;
  }
}
