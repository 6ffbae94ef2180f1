package lyrics.core.app.task;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import lyrics.core.app.callback.SuggestionCallback;
import lyricsapp.core.data.tasks.ServerTask;

/**
 * Fetches singer-name suggestions for the typed text. The reply (or the error text) and the typed
 * text reach callback.onSuggestions.
 */
public class SuggestionTask extends ServerTask {
    public SuggestionCallback callback;
    private final String query;

    public SuggestionTask(Context context, String query) {
        super(url(baseUrl(context), "suggest", "q", query), null);
        this.query = query;
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        callback.onSuggestions(body, query);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        callback.onSuggestions(error, query);
    }
}
