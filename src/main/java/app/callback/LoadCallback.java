package app.callback;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

/**
 * Reports how a song request ended: with the reply body or with the error text.
 */
public interface LoadCallback {
    void onLoadSuccess(String response, ItemSelection itemSelection);
    void onLoadError(String error, ItemSelection itemSelection);
}
