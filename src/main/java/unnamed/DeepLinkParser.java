package unnamed;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the app link Telegram hands back:
 * privolix://telegram?origin=<url-encoded origin>&link_id=<lowercase uuid>&link_secret=<secret>
 */
public final class DeepLinkParser {
    private DeepLinkParser() {
    }

    /**
     * The link's origin, id and secret, checked as the sign-in store will check them. Anything
     * else (another scheme or host, a path, a fragment, a missing, repeated or unknown parameter,
     * a value that breaks the rules) throws IllegalArgumentException.
     */
    public static TelegramLinkParams parse(String dataString) {
        URI uri;
        try {
            uri = new URI(dataString);
        } catch (Exception e) {
            throw new IllegalArgumentException("not a link");
        }
        String path = uri.getRawPath();
        if (!"privolix".equals(uri.getScheme()) || !"telegram".equals(uri.getHost()) || uri.getPort() != -1
                || uri.getRawUserInfo() != null || uri.getRawFragment() != null || uri.getRawQuery() == null
                || (path != null && !path.isEmpty())) {
            throw new IllegalArgumentException("not a Telegram app link");
        }
        Map<String, String> values = new HashMap<>();
        for (String pair : uri.getRawQuery().split("&", -1)) {
            int equals = pair.indexOf('=');
            if (equals <= 0) {
                throw new IllegalArgumentException("bad parameter");
            }
            String key = pair.substring(0, equals);
            String value = URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            if (!(key.equals("origin") || key.equals("link_id") || key.equals("link_secret")) || values.put(key, value) != null) {
                throw new IllegalArgumentException("unknown or repeated parameter");
            }
        }
        String origin = values.get("origin");
        String linkId = values.get("link_id");
        String linkSecret = values.get("link_secret");
        if (origin == null || linkId == null || linkSecret == null || origin.length() > 2048
                || !origin.equals(UrlUtils.normalizeBaseUrl(origin))
                || !linkId.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")
                || !JsonReader.isValidToken(linkSecret)) {
            throw new IllegalArgumentException("bad link values");
        }
        return new TelegramLinkParams(origin, linkId, linkSecret, null);
    }
}
