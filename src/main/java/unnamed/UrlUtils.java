package unnamed;

/**
 * The origin normaliser in its lenient form: null instead of an exception for a text that is not
 * an https origin.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String normalizeBaseUrl(String url) {
        try {
            return StringUtils.normalizeOrigin(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
