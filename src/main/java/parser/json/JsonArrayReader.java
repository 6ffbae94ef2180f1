package parser.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON array read from text. The constructor throws on anything that is not an array.
 */
public class JsonArrayReader {
    private final JSONArray array;

    public JsonArrayReader(String text) throws JSONException {
        this(new JSONArray(text));
    }

    public JsonArrayReader(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    /**
     * The element at index, or null when it is not an object.
     */
    public JsonObjectReader getObject(int index) {
        JSONObject object = array.optJSONObject(index);
        return object == null ? null : new JsonObjectReader(object);
    }
}
