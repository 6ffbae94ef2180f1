/*
 * Builds a GET for one page of an album's songs from the application's base URL, the album id,
 * limit and offset. The outcome goes to the LoadCallback held in the public field.
 */
package lyricsapp.core.data.tasks;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import app.callback.LoadCallback;

/**
 * Fetches the songs of one album. The reply reaches callback.onLoadSuccess, an error
 * callback.onLoadError.
 */
public class FetchSongsTask extends ServerTask {
    public LoadCallback callback;

    public FetchSongsTask(Context context, String albumId, String limit, String offset) {
        // The query order is albumId, limit, offset, and each value is url-encoded.
        super(url(baseUrl(context), "songs", "albumId", albumId, "limit", limit, "offset", offset), null);
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        callback.onLoadSuccess(body, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        callback.onLoadError(error, selection);
    }
}
