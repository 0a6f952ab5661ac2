package unnamed;

import java.time.Instant;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.maplibre.android.camera.CameraPosition;

/**
 * JSON rules of the sign-in store and the auth answers (wire rules in JsonRules), plus the
 * camera-move helper of the route map. Every broken rule throws, so nothing half-checked is used.
 */
public final class JsonReader {
    // Tokens (session tokens, attempt and link secrets, nonces): 16 to 64 base64url characters.
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z0-9_-]{16,64}");
    // Attempt and Telegram link ids: a lowercase hyphenated UUID.
    private static final Pattern LOWERCASE_UUID = Pattern.compile("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");
    // The start parameter of a Telegram deep link that came back from Telegram ("no return").
    private static final String REVERSE_MARKER = "?start=nr_";

    private JsonReader() {
    }

    public static boolean isValidToken(String token) {
        return token != null && TOKEN.matcher(token).matches();
    }

    /** The whole text is one JSON object with only whitespace after it. */
    public static JSONObject parseObject(String text) {
        return JsonRulesKt.strictObject(text);
    }

    public static void requireKeys(JSONObject json, String... keys) {
        for (String key : keys) {
            if (!json.has(key)) {
                Validation.fail();
            }
        }
    }

    /** Every required key is present and no key lies outside allowed. */
    public static void rejectUnknownKeys(JSONObject json, Set<String> required, Set<String> allowed) {
        JsonRulesKt.requireKeys(json, required, allowed);
    }

    /** A non-blank, trimmed string of at most max code points without control characters. */
    public static String readString(JSONObject json, String key, int max) {
        return JsonRulesKt.getBoundedString(json, key, max);
    }

    /** A UTC instant such as 2025-12-16T10:00:00Z. */
    public static Instant readInstant(JSONObject json, String key) {
        return JsonRulesKt.requiredUtcDateTime(json, key);
    }

    /** Absent or JSON null gives null; otherwise as readInstant. */
    public static Instant readOptionalInstant(JSONObject json, String key) {
        return JsonRulesKt.optionalDate(json, key);
    }

    public static String readId(JSONObject json, String key) {
        String id = readString(json, key, 36);
        if (!LOWERCASE_UUID.matcher(id).matches()) {
            Validation.fail();
        }
        return id;
    }

    public static String readSecret(JSONObject json, String key) {
        String secret = readString(json, key, 64);
        if (!isValidToken(secret)) {
            Validation.fail();
        }
        return secret;
    }

    /**
     * A Telegram link object, exactly {link_id, deep_link, comparison_code, expires_at}: a
     * lowercase UUID id, an https deep link of at most 2048 characters, a comparison code of at
     * most 32 and a UTC expiry. Kind 4 is a link claimed from one that came back from Telegram, so
     * its deep link carries "?start=nr_"; kind 6 is a fresh link, whose deep link must not.
     */
    public static TelegramLink parseLink(int kind, String text) {
        JSONObject json = parseObject(text);
        JsonRulesKt.rejectUnknownKeys(json, "link_id", "deep_link", "comparison_code", "expires_at");
        String linkId = readId(json, "link_id");
        String deepLink = readString(json, "deep_link", 2048);
        String comparisonCode = readString(json, "comparison_code", 32);
        Instant expiresAt = readInstant(json, "expires_at");
        if (!deepLink.startsWith("https://") || deepLink.contains(REVERSE_MARKER) != (kind == 4)) {
            Validation.fail();
        }
        return new TelegramLink(linkId, deepLink, comparisonCode, expiresAt);
    }

    /**
     * A Telegram link of a sign-in attempt: reverse tells whether the attempt was started from a
     * link that came back from Telegram, whose deep links carry "?start=nr_". The rules do not
     * depend on the provider (telegram), which is passed for the record only.
     */
    public static TelegramLink verifyDeepLink(String text, boolean reverse, boolean telegram) {
        return parseLink(reverse ? 4 : 6, text);
    }

    /** min ≤ value ≤ max, and value no more than timeout past min. */
    public static boolean isInRange(long min, long value, long max, long timeout) {
        return min <= value && value <= max && value - min <= timeout;
    }

    /** A camera move to the given position (MapLibre's CameraUpdateFactory.newCameraPosition). */
    public static CameraMove toCameraUpdate(CameraPosition position) {
        return new CameraMove(position);
    }
}
