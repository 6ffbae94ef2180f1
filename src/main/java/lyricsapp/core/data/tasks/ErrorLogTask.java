/*
 * Builds its POST body with ServerTask.form, so the type, app, source, message and four extra
 * values are each url-encoded as UTF-8 in that order.
 */
package lyricsapp.core.data.tasks;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

/**
 * Posts one error-log entry to {baseUrl}/error-log. The reply is not used.
 */
public class ErrorLogTask extends ServerTask {

    /**
     * Every value goes through URLEncoder.encode, so none of these arguments may be null.
     */
    public ErrorLogTask(String baseUrl, String type, String app, String source, String message,
                        String extra1, String extra2, String extra3, String extra4) {
        super(url(baseUrl, "error-log"), form("type", type, "app", app, "source", source, "message", message,
                "extra1", extra1, "extra2", extra2, "extra3", extra3, "extra4", extra4));
    }

    /**
     * Both callbacks are empty, so a failed post is dropped without any notice.
     */
    @Override
    protected void onSuccess(String body, ItemSelection selection) {
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
    }
}
