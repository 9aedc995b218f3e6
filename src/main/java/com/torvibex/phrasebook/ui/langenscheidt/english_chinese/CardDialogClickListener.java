/*
 * Dialog button handler that closes the dialog and then opens a card in WILL_CARD mode for the
 * book activity's dictionary and current query.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.DialogInterface;

import com.torvibex.phrasebook.CardLauncher;

final class CardDialogClickListener implements DialogInterface.OnClickListener {

    final BookActivity activity;

    CardDialogClickListener(BookActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The query is read when the button is pressed, not when this listener was built.
        CardLauncher.launch(this.activity, this.activity.dictionary, SearchMode.WILL_CARD, this.activity.searchInput.getQuery());
    }
}
