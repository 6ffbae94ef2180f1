/*
 * Adapts the more-apps request to a listener whose callbacks have other names. The URL comes from
 * the static appsUrl of the moreapps AppListTask, so both classes request the same address for the
 * same arguments. ServerTask's success or failure is forwarded to onResultOut or onErrorFind along
 * with the stored method code. The listener must be set before the task completes, because both
 * callbacks dereference it.
 */
package core.data.common.tasks;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import lyricsapp.core.data.tasks.ServerTask;

/**
 * The more-apps request of moreapps.library.core.network.AppListTask, reporting to the
 * onResultOut / onErrorFind listener that NavigationDrawerActivity implements.
 */
public class AppListTask extends ServerTask {
    public AppsLoadListener listener;
    private final int method;

    /**
     * Takes the same three arguments as the moreapps listener's onSuccess and onError, under
     * different method names.
     */
    public interface AppsLoadListener {
        void onResultOut(String output, int method, ItemSelection selection);

        void onErrorFind(String errorMessage, int method, ItemSelection selection);
    }

    public AppListTask(String baseUrl, String packageName, String kind, String offset, int method) {
        super(moreapps.library.core.network.AppListTask.appsUrl(baseUrl, packageName, kind, offset), null);
        this.method = method;
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        listener.onResultOut(body, method, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        listener.onErrorFind(error, method, selection);
    }
}
