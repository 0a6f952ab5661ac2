package unnamed;

import org.json.JSONObject;

/** The JSON rules of the guest-key file: the same as the sign-in store's (JsonReader). */
public final class JsonChecks {
    private JsonChecks() {
    }

    public static JSONObject parseObject(String text) {
        return JsonReader.parseObject(text);
    }

    public static void requireKeys(JSONObject json, String... keys) {
        JsonReader.requireKeys(json, keys);
    }

    public static String requireString(JSONObject json, String key, int max) {
        return JsonReader.readString(json, key, max);
    }
}
