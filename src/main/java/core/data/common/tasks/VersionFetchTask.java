/*
 * Sends a GET to the version endpoint for one package and passes the trimmed reply, or the error
 * text, on to a VersionCheckListener. The caller assigns that listener on the public field before
 * the task finishes.
 */
package core.data.common.tasks;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import lyricsapp.core.data.tasks.ServerTask;

/**
 * Asks {baseUrl}/version for this package's latest version. The reply reaches
 * listener.onVersionResult, an error listener.onErrorFind.
 */
public class VersionFetchTask extends ServerTask {
    public VersionCheckListener listener;

    public interface VersionCheckListener {
        void onVersionResult(String output, ItemSelection selection);

        void onErrorFind(String errorMessage, int method, ItemSelection selection);
    }

    public VersionFetchTask(String baseUrl, String packageName) {
        super(url(baseUrl, "version", "package", packageName), null);
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        listener.onVersionResult(body, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        // The error callback expects a method code, but this request has none, so 0 is always
        // passed.
        listener.onErrorFind(error, 0, selection);
    }
}
