/*
 * Builds a GET for one page of the whole album listing from the application's base URL, and hands
 * the reply or error text to the public listener together with the caller's method code. The
 * listener must be assigned before the task finishes.
 */
package core.data.common.tasks;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import app.callback.ResultCallback;
import lyricsapp.core.data.tasks.ServerTask;

/**
 * Fetches one page of all albums, newest first. method is only handed back with the result.
 */
public class AlbumFetchTask extends ServerTask {
    public ResultCallback listener;
    private final int method;

    public AlbumFetchTask(Context context, String limit, String offset, int method) {
        // Limit "20" and offset "40", for example, give {base}/albums?limit=20&offset=40.
        super(url(baseUrl(context), "albums", "limit", limit, "offset", offset), null);
        this.method = method;
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        listener.onResult(body, method, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        listener.onError(error, method, selection);
    }
}
