package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler: each accepted click is forwarded to the activity's SetBack.
 */
class RequestCloseClickListener extends DebouncingOnClickListener {
  final RequestLyricsActivity_ViewBinding binding;
  final RequestLyricsActivity activity;

  RequestCloseClickListener(RequestLyricsActivity_ViewBinding binding, RequestLyricsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.SetBack();
  }
}
