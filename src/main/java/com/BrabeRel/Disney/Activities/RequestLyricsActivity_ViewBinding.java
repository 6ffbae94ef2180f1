/*
 * Connects a RequestLyricsActivity to its layout. The constructor looks up each view by ID, stores
 * it in the activity's fields and then attaches click listeners to the send and close views.
 * unbind undoes all of this. The two clickable views are kept in fields only so that unbind can
 * detach their listeners.
 */
package com.BrabeRel.Disney.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BrabeRel.Disney.R;

public class RequestLyricsActivity_ViewBinding implements Unbinder {
  private RequestLyricsActivity target;

  private View closeView;

  private View sendView;

  public RequestLyricsActivity_ViewBinding(final RequestLyricsActivity target, View source) {
    this.target = target;

    View view;
    // The header text view comes from R.id.header, not from an ID named after the field. Each
    // required lookup fails, with the quoted description in its message, if the view is missing or
    // of the wrong class.
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.header, "field 'tv_header_name'", TextView.class);
    target.et_song_name = Utils.findRequiredViewAsType(source, R.id.et_song_name, "field 'et_song_name'", EditText.class);
    target.et_singer_name = Utils.findRequiredViewAsType(source, R.id.et_singer_name, "field 'et_singer_name'", EditText.class);
    target.et_album_name = Utils.findRequiredViewAsType(source, R.id.et_album_name, "field 'et_album_name'", EditText.class);
    target.et_year = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'et_year'", EditText.class);
    target.et_email_id = Utils.findRequiredViewAsType(source, R.id.et_email_id, "field 'et_email_id'", EditText.class);
    target.et_other_desc = Utils.findRequiredViewAsType(source, R.id.et_other_desc, "field 'et_other_desc'", EditText.class);
    target.ll_request_lyrics = Utils.findRequiredViewAsType(source, R.id.ll_request_lyrics, "field 'll_request_lyrics'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'Send_request'");
    sendView = view;
    // Each click listener is given both this binding and the target activity.
    view.setOnClickListener(new RequestSendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'SetBack'");
    closeView = view;
    view.setOnClickListener(new RequestCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    RequestLyricsActivity target = this.target;
    // The target reference is cleared on the first call just below, so a second unbind finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_name = null;
    target.et_song_name = null;
    target.et_singer_name = null;
    target.et_album_name = null;
    target.et_year = null;
    target.et_email_id = null;
    target.et_other_desc = null;
    target.ll_request_lyrics = null;

    // Detaching the listeners lets the views drop the listener objects, which were created with
    // the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
