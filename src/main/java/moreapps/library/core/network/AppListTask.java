/*
 * Builds the GET for a page of other apps and forwards the reply or error text, along with the
 * caller's requestType and the request's ItemSelection, to the listener on the public field. The
 * listener must be assigned before the task finishes. The static appsUrl is also used by the
 * AppListTask in core.data.common.tasks, so both request identical URLs for the same arguments.
 */
package moreapps.library.core.network;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

import lyricsapp.core.data.tasks.ServerTask;

/**
 * Fetches a page of other apps from {baseUrl}/apps. requestType is only handed back with the
 * result.
 */
public class AppListTask extends ServerTask {
    public AppsLoadListener listener;
    private final int requestType;

    public interface AppsLoadListener {
        void onSuccess(String response, int requestType, ItemSelection itemTracking);

        void onError(String response, int requestType, ItemSelection itemTracking);
    }

    public AppListTask(String baseUrl, String packageName, String kind, String offset, int requestType) {
        super(appsUrl(baseUrl, packageName, kind, offset), null);
        this.requestType = requestType;
    }

    /**
     * The query order is package, kind, offset. For example, package "a.b", kind "k" and offset
     * "0" give {base}/apps?package=a.b&kind=k&offset=0.
     */
    public static String appsUrl(String baseUrl, String packageName, String kind, String offset) {
        return url(baseUrl, "apps", "package", packageName, "kind", kind, "offset", offset);
    }

    @Override
    protected void onSuccess(String body, ItemSelection selection) {
        listener.onSuccess(body, requestType, selection);
    }

    @Override
    protected void onFailure(String error, ItemSelection selection) {
        listener.onError(error, requestType, selection);
    }
}
