package app.callback;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

/**
 * Reports the start and the finish of loading url for one selection.
 */
public interface LoadCallback {
    void onLoadStart(String url, ItemSelection itemSelection);
    void onLoadFinish(String url, ItemSelection itemSelection);
}
