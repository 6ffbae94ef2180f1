/*
 * Runs the version request for a package and records the reply through ActivityHelper. For each
 * reported version it stores the version code, any non-blank details and app link, the check time,
 * and an enabled update dialog, and then it sets the checked flag. Any exception while parsing or
 * storing skips setVersionChecked, and a failed request changes nothing.
 */
package lyricsapp.core.data.tasks;

import android.content.Context;

import com.BrabeRel.Disney.ModelClass.ItemSelection;
import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

import parser.json.JsonArrayReader;
import parser.json.JsonObjectReader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The splash's version check. It stores what the server reports the way
 * NavigationDrawerActivity.onVersionResult does, then marks the version as checked.
 */
public class VersionCheckTask extends ServerTask {
    private final Context context;

    public VersionCheckTask(String baseUrl, String packageName, Context context) {
        super(url(baseUrl, "version", "package", packageName), null);
        // Keeps only the application context, so the task holds no reference to the calling
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        try {
            // A reply of exactly "[]" means there is no version record, and then only the checked
            // flag is set.
            if (!body.equals("[]")) {
                JsonArrayReader versions = new JsonArrayReader(body);
                // Every element writes to the same settings, so with several entries the last one
                // wins. A blank details or link value leaves whatever was stored before.
                for (int i = 0; i < versions.length(); i++) {
                    // getObject returns null for an element that is not an object. The next call
                    // then throws into the catch below, so the checked flag is not set.
                    JsonObjectReader version = versions.getObject(i);
                    ActivityHelper.setVersionCode(context, version.getString("VersionCode"));
                    if (version.getString("VersionDetails").trim().length() > 0) {
                        ActivityHelper.setVersionDetails(context, version.getString("VersionDetails"));
                    }
                    if (version.getString("App_Link").trim().length() > 0) {
                        ActivityHelper.setUpdatePackageName(context, version.getString("App_Link"));
                    }
                    // Same pattern NavigationDrawerActivity parses the check date with.
                    ActivityHelper.setVersionCheckDate(context, new SimpleDateFormat("dd-MM-yyy HH:mm:ss").format(new Date()));
                    ActivityHelper.setUpdateDialogEnabled(context, true);
                }
            }
            ActivityHelper.setVersionChecked(context, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
    }
}
