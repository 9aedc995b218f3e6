/*
 * Dialog button handler that only dismisses the dialog; the pressed button and the held book
 * activity play no part.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final BookActivity activity;

    DismissClickListener(BookActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
