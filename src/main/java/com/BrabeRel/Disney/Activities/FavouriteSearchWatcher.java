package com.BrabeRel.Disney.Activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the list as the search text changes. The filter lowercases the rows, not the query.
 */
class FavouriteSearchWatcher implements TextWatcher {
    final FavouriteListActivity activity;

    FavouriteSearchWatcher(FavouriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filter.filter(s.toString().toLowerCase());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
