/*
 * Builds a GET for albums by release day and month with paging. The reply or error text, together
 * with the request's ItemSelection, goes to the listener on the public field, which must be set
 * before the task finishes.
 */
package remote.lyrics.data.tasks;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import lyricsapp.core.data.tasks.ServerTask;

/**
 * Fetches the albums released on a day and month (1-based, unpadded) of any year.
 */
public class AlbumByDateTask extends ServerTask {
    public AlbumByDateListener listener;

    public interface AlbumByDateListener {
        void onResponse(String data, ItemSelection itemSelection);

        void onError(String data, ItemSelection itemSelection);
    }

    public AlbumByDateTask(Context context, String day, String month, String limit, String offset) {
        // Day "5", month "3", limit "20" and offset "0", for example, yield
        // {base}/albums/by-date?day=5&month=3&limit=20&offset=0.
        super(url(baseUrl(context), "albums/by-date", "day", day, "month", month, "limit", limit, "offset", offset), null);
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        listener.onResponse(body, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        listener.onError(error, selection);
    }
}
