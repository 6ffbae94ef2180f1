/*
 * Forwards a click from RequestLyricsActivity_ViewBinding to the activity's Send_request.
 * ButterKnife's DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestSendClickListener extends DebouncingOnClickListener {
    final RequestLyricsActivity_ViewBinding binding;
    final RequestLyricsActivity activity;

    RequestSendClickListener(RequestLyricsActivity_ViewBinding binding, RequestLyricsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Send_request();
    }
}
