package com.BrabeRel.Disney.Activities;

import android.text.InputFilter;
import android.text.Spanned;

class AlbumBySingerInputFilter implements InputFilter {
  final AlbumBySingerActivity activity;

  AlbumBySingerInputFilter(AlbumBySingerActivity activity) {
    this.activity = activity;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                             int dend) {
    // A chunk found in specialChars (e.g. one typed "#") is dropped by returning an empty string.
    // Returning null keeps the input as typed.
    if (source != null && activity.specialChars.contains("" + source)) {
      return "";
    }
    return null;
  }
}
