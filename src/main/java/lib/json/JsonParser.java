package lib.json;

import org.json.JSONException;
import org.json.JSONObject;

import parser.json.JsonObjectReader;

public class JsonParser {
    /**
     * Reads a JSON object from text; throws on anything else.
     */
    public static JsonObjectReader parse(String text) throws JSONException {
        return new JsonObjectReader(new JSONObject(text));
    }
}
