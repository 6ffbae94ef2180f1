package parser.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object. getString gives "" for a missing key or null; getInt throws on a missing or
 * non-numeric value.
 */
public class JsonObjectReader {
    private final JSONObject object;

    public JsonObjectReader(JSONObject object) {
        this.object = object;
    }

    public String getString(String key) {
        Object value = object.opt(key);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }

    public int getInt(String key) {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The object under key, or null when absent.
     */
    public JsonObjectReader getObject(String key) {
        JSONObject value = object.optJSONObject(key);
        return value == null ? null : new JsonObjectReader(value);
    }

    /**
     * The array under key, or null when absent.
     */
    public JsonArrayReader getArray(String key) {
        JSONArray value = object.optJSONArray(key);
        return value == null ? null : new JsonArrayReader(value);
    }
}
