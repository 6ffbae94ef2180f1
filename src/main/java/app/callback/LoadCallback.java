package app.callback;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

/**
 * Reports how a song request ended: onLoadStart gets the reply body, onLoadFinish the error text.
 */
public interface LoadCallback {
    void onLoadStart(String response, ItemSelection itemSelection);
    void onLoadFinish(String error, ItemSelection itemSelection);
}
