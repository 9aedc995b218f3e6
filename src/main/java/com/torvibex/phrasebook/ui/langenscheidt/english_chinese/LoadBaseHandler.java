/*
 * Turns messages into panel changes on the static LoadBase instance. Message 3 shows the online
 * panel, 2 returns to the main panel and shows the error dialog, 1 finishes with result 3, and 0
 * returns to the main panel.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.os.Handler;
import android.os.Message;

final class LoadBaseHandler extends Handler
{

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 3:
      LoadBase.instance.showOnlinePanel();
      break;

    case 2:
      LoadBase.instance.returnToMainPanel();
      LoadBase.instance.dialogMessage = msg.getData().getString("Error");
      // Removing dialog 2 first makes Android create it again, so the new error text is shown
      // instead of the text of the cached dialog.
      LoadBase.instance.removeDialog(2);
      LoadBase.instance.showDialog(2);
      break;

    case 1:
      LoadBase.instance.finishWithResult(3);
      break;

    case 0:
      LoadBase.instance.returnToMainPanel();
      break;
    }
    super.handleMessage(msg);
  }
}
