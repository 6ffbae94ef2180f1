package lyrics.core.app.task;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import app.callback.ResultCallback;
import lyricsapp.core.data.tasks.ServerTask;

/**
 * Fetches the albums of a singer, from offset on (the number of albums already received). method
 * is only handed back with the result.
 */
public class AlbumListTask extends ServerTask {
    public ResultCallback callback;
    private final int method;

    public AlbumListTask(Context context, String singer, String offset, int method) {
        super(url(baseUrl(context), "albums/by-singer", "name", singer, "offset", offset), null);
        this.method = method;
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        callback.onResult(body, method, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        callback.onError(error, method, selection);
    }
}
