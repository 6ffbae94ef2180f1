package lyricsapp.core.data.tasks;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

/**
 * Posts an error report (subject and body) to {base}/error-report. The reply is not used.
 */
public class ErrorReportTask extends ServerTask {

    public ErrorReportTask(Context context, String subject, String body) {
        super(url(baseUrl(context), "error-report"), form("subject", subject, "body", body));
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
    }
}
