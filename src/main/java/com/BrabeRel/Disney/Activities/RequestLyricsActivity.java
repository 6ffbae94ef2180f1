/*
 * Screen where the user fills in song details and sends a lyrics request. onCreate binds the form
 * views and creates the helpers, and the send button checks the input, then posts the form in a
 * ServerTask. The task reports back either by showing a confirmation or by logging the error.
 */
package com.BrabeRel.Disney.Activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BrabeRel.Disney.Application.BaseThemeActivity;
import com.BrabeRel.Disney.Application.MyApplication;
import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.R;
import com.BrabeRel.Disney.UtilityClass.AppUtils;

import lyricsapp.core.data.tasks.ServerTask;

/**
 * A form that asks the backend for the lyrics of a song. Only the song name is required.
 */
public class RequestLyricsActivity extends BaseThemeActivity {
    @BindView(R.id.header)
    TextView tv_header_name;
    @BindView(R.id.et_song_name)
    EditText et_song_name;
    @BindView(R.id.et_singer_name)
    EditText et_singer_name;
    @BindView(R.id.et_album_name)
    EditText et_album_name;
    @BindView(R.id.et_year)
    EditText et_year;
    @BindView(R.id.et_email_id)
    EditText et_email_id;
    @BindView(R.id.et_other_desc)
    EditText et_other_desc;
    @BindView(R.id.ll_request_lyrics)
    LinearLayout ll_request_lyrics;
    /**
     * Shows snackbar-style messages on ll_request_lyrics and checks the network; it is created in
     * onCreate, before any click can reach it.
     */
    AppUtils appUtils;
    /**
     * The application object, used here only to read the backend base URL.
     */
    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_lyrics);
        // Must follow setContentView, because the @BindView lookups need the inflated layout.
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();
        appUtils = new AppUtils(this);
    }

    /**
     * Posts the form to {base}/lyrics-request. An empty song name or no network sends nothing.
     */
    @OnClick(R.id.btn_send)
    public void Send_request() {
        // Trimmed, so a name of only spaces, such as "   ", has length 0 and counts as empty.
        if (et_song_name.getText().toString().trim().length() == 0) {
            appUtils.showMessage(ll_request_lyrics, getResources().getString(R.string.song_name_error));
        } else if (!appUtils.isNetworkAvailable()) {
            appUtils.showMessage(ll_request_lyrics, getResources().getString(R.string.no_internet));
        } else {
            // The optional fields are also trimmed and sent even when blank, so an empty field
            // goes out as an empty string.
            new ServerTask(ServerTask.url(app.getBaseUrl(), "lyrics-request"), ServerTask.form(
                    "song", et_song_name.getText().toString().trim(),
                    "singer", et_singer_name.getText().toString().trim(),
                    "album", et_album_name.getText().toString().trim(),
                    "year", et_year.getText().toString().trim(),
                    "email", et_email_id.getText().toString().trim(),
                    "other", et_other_desc.getText().toString().trim())) {
                @Override
                protected void onSuccess(String body, ItemSelection selection) {
                    appUtils.showMessage(ll_request_lyrics, getResources().getString(R.string.request_sent));
                }

                @Override
                protected void onFailure(String error, ItemSelection selection) {
                    // Only logs the failure with the base URL and method name; the user sees no
                    // message.
                    appUtils.logError(app.getBaseUrl(), error, "Send_request", selection);
                }
            }.execute();
        }
    }

    @OnClick(R.id.iv_close)
    public void SetBack() {
        // The close icon behaves like the system back button.
        onBackPressed();
    }
}
