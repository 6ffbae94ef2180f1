/*
 * Serves as the base class of the request tasks shown here. A subclass passes a finished URL and
 * an optional form body to the constructor. execute runs doInBackground on a worker thread, and
 * onPostExecute then dispatches to the subclass's onSuccess or onFailure. The static url and form
 * helpers build those strings with UTF-8 url-encoding. A null return from the worker signals
 * failure, and the error field carries its text across to the main thread.
 */
package lyricsapp.core.data.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.BrabeRel.Disney.Application.MyApplication;
import com.BrabeRel.Disney.ModelClass.ItemSelection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One request to the backend off the main thread. Exactly one of onSuccess (trimmed reply body)
 * or onFailure (error text) runs afterwards on the main thread.
 */
public abstract class ServerTask extends AsyncTask<Void, Void, String> {
    private final String url;
    private final String form;
    /**
     * Written by doInBackground just before it returns null, then read in onPostExecute, which
     * AsyncTask runs after the background work.
     */
    private String error;

    /**
     * form is the url-encoded body of a POST, or null for a GET.
     */
    protected ServerTask(String url, String form) {
        this.url = url;
        this.form = form;
    }

    /**
     * The application object must be a MyApplication; any other Application makes this cast throw
     * ClassCastException.
     */
    public static String baseUrl(Context context) {
        return ((MyApplication) context.getApplicationContext()).getBaseUrl();
    }

    /**
     * base + path, then the name/value pairs as a query string.
     */
    public static String url(String base, String path, String... pairs) {
        String query = form(pairs);
        // A slash is added only when base lacks one, and '?' only when there are pairs. For
        // example, url("host/api", "albums", "limit", "20") gives host/api/albums?limit=20, and
        // url("host/api/", "version") gives host/api/version.
        return (base.endsWith("/") ? base : base + "/") + path + (query.length() > 0 ? "?" + query : "");
    }

    /**
     * The name/value pairs url-encoded as name=value&name=value.
     */
    public static String form(String... pairs) {
        StringBuilder text = new StringBuilder();
        try {
            // Pairs are read two at a time, and only the values are encoded, not the names. An odd
            // count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException, and a null value
            // makes encode throw. For example, ("name", "mira solenne", "offset", "0") gives
            // name=mira+solenne&offset=0.
            for (int i = 0; i < pairs.length; i += 2) {
                text.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; it is
            // rethrown unchecked so callers need not declare it.
            throw new IllegalStateException(e);
        }
        return text.toString();
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 seconds for connecting and 15 for each wait on data. A timeout arrives as
            // an IOException and is handled in the catch below.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A non-null form turns the request into a POST with a UTF-8 form body; without one
            // the connection stays a GET.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Any status other than 200 counts as failure, including other 2xx codes. The text
            // names the status and URL, as in "HTTP 404 from …".
            if (status != HttpURLConnection.HTTP_OK) {
                error = "HTTP " + status + " from " + url;
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the stream in 4 KB chunks until it ends. The body is then decoded as UTF-8
            // and trimmed, so surrounding whitespace never reaches onSuccess.
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8").trim();
        } catch (IOException e) {
            // Network errors, timeouts and malformed URLs all land here, since
            // MalformedURLException is an IOException. The exception's text becomes the error.
            error = e.toString();
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a bad status and the
                // exception path.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String body) {
        // Each call builds a new ItemSelection whose text is this request's URL and hands it to
        // whichever callback runs.
        ItemSelection selection = new ItemSelection();
        selection.setText(url);
        // An empty reply still counts as success, because only null marks failure.
        if (body != null) {
            onSuccess(body, selection);
        } else {
            onFailure(error, selection);
        }
    }

    protected abstract void onSuccess(String body, ItemSelection selection);

    protected abstract void onFailure(String error, ItemSelection selection);
}
