package lyrics.core.app.callback;

public interface SuggestionCallback {
    /**
     * result is the server's reply (or an error text), query the text the suggestions are for.
     */
    void onSuggestions(String result, String query);
}
