/*
 * Watches the singer search box and hands each edit, trimmed, to the activity's suggestion fetch;
 * the before and after callbacks do nothing.
 */
package com.BrabeRel.Disney.Activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks for singer-name suggestions each time the typed text changes and is not blank.
 */
class AlbumBySingerTextWatcher implements TextWatcher {
    final AlbumBySingerActivity activity;

    AlbumBySingerTextWatcher(AlbumBySingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces alone trim to an empty string, so no request goes out for them.
        String text = s.toString().trim();
        if (text.length() > 0) {
            activity.fetchSuggestions(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
