package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torvibex.phrasebook.AppConfig;

/**
 * TextWatcher for the text field of the input dialog.
 * We react by disabling or enabling the ok button and by passing the text on.
 */

final class SearchTextWatcher implements TextWatcher {

    final BookActivity activity;

    SearchTextWatcher(BookActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Whitespace-only input keeps the OK button disabled, yet the untrimmed text is still stored
     * as the search text.
     */
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The positive button is enabled only when the trimmed text is non-empty.
        this.activity.inputDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(text.toString().trim()));
        AppConfig.setSearchText(text.toString());
    }
}
