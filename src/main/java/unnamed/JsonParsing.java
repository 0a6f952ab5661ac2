package unnamed;

import org.json.JSONObject;

public final class JsonParsing {
    private JsonParsing() {
    }

    // Parses a JSON error body; anything that is not one JSON object gives null, never an exception.
    public static Object parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
