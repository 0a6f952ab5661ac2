package unnamed;

import java.net.URI;
import java.util.Locale;

/**
 * Kotlin's small string and null-safe equality helpers, and the app's origin normaliser.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // Null-safe equality (Kotlin's areEqual).
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    // Index of a character from startIndex, case-sensitive; -1 when absent. The last argument is the
    // default-argument mask of the Kotlin original and changes nothing here.
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().indexOf(c, startIndex);
    }

    // Kotlin's CharSequence.trim(): drops leading and trailing whitespace.
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    // A lateinit property was read before it was set.
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * The canonical form of a server origin: "https://" + lowercase host, plus ":port" only when the
     * port is not 443. Anything else (another scheme, user info, a path other than "/", a query or
     * fragment, no host) is not an origin and throws IllegalArgumentException. Example:
     * "HTTPS://API.Service.Example:443/" becomes "https://api.service.example".
     */
    public static String normalizeOrigin(String origin) {
        URI uri;
        try {
            uri = new URI(origin);
        } catch (Exception e) {
            throw new IllegalArgumentException("not an origin");
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getRawPath();
        if (scheme == null || !scheme.equalsIgnoreCase("https") || host == null || host.isEmpty()
                || uri.getRawUserInfo() != null || uri.getRawQuery() != null || uri.getRawFragment() != null
                || (path != null && !path.isEmpty() && !path.equals("/"))) {
            throw new IllegalArgumentException("not an origin");
        }
        int port = uri.getPort();
        String normalized = "https://" + host.toLowerCase(Locale.ROOT);
        return port == -1 || port == 443 ? normalized : normalized + ":" + port;
    }
}
