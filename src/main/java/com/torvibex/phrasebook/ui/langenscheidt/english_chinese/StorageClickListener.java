/*
 * On each click, acts on the load screen's current step. Step 2 refreshes the offline panel, step
 * 3 shows the third offline text and moves to step 4, and step 4 checks storage before finishing.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.os.Environment;
import android.view.View;

final class StorageClickListener
  implements android.view.View.OnClickListener
{

  public final void onClick(View view)
  {
    switch (base.step)
    {
    case 1:
    default:
      break;

    case 2:
      base.refreshOfflinePanel();
      base.updateOfflineText();
      break;

    case 3:
      base.refreshOfflinePanel();
      base.offlineText.setText(base.getString(R.string.shdd_not_base_offline_info3));
      base.step = 4;
      break;

    case 4:
      // Finishes with result 4 only when external storage is mounted and the dictionary files
      // exist. Missing files show dialog 4, and unmounted storage shows dialog 3.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
      {
        if (base.dictFilesExist())
          base.finishWithResult(4);
        else
          base.showDialog(4);
      } else
        base.showDialog(3);
      break;
    }
  }

  final LoadBase base;

  StorageClickListener(LoadBase loadbase)
  {
    base = loadbase;
  }
}
