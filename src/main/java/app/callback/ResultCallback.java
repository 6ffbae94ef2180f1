package app.callback;

import com.BrabeRel.Disney.ModelClass.ItemSelection;

/**
 * Reports how a request ended; method says which request it was, so one implementer can handle
 * several kinds.
 */
public interface ResultCallback {

    /**
     * Callback called when a result is received.
     * @param result The result received.
     * @param method Integer value of the method requested
     */
    void onResult(String result, int method , ItemSelection itemSelection);

    /**
     * Callback called when an error is occurred.
     * @param errorMessage Message passed by the error that signals why the request has been failed.
     */
    void onError(String errorMessage, int method , ItemSelection itemSelection);

}
