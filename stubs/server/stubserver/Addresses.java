// Stand-in for the app's backend: address search (forward geocoding) over data/addresses.json.
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

public final class Addresses {
    // label, coordinates, and the words it can be found by (label plus aliases, normalised).
    private final List<Map<String, Object>> entries = new ArrayList<>();
    private final List<String> words = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Addresses(File file) {
        try {
            Map<String, Object> data = Json.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Object item : (List<Object>) data.get("addresses")) {
                Map<String, Object> entry = (Map<String, Object>) item;
                entries.add(entry);
                words.add(" " + normalise(entry.get("label") + " " + String.join(" ", (List<String>) entry.get("aliases"))) + " ");
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    // Lower case, accents and umlauts folded (ü → u, ß → ss), punctuation to single spaces.
    static String normalise(String text) {
        String folded = Normalizer.normalize(text.toLowerCase(Locale.ROOT).replace("ß", "ss"), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        return folded.replaceAll("[^a-z0-9]+", " ").trim();
    }

    // The first address having a word that starts with each word of the text, or null.
    public Map<String, Object> find(String text) {
        String query = normalise(text);
        for (int i = 0; i < entries.size() && !query.isEmpty(); i++) {
            boolean all = true;
            for (String word : query.split(" ")) {
                all &= words.get(i).contains(" " + word);
            }
            if (all) {
                Map<String, Object> entry = entries.get(i);
                return Json.obj("label", entry.get("label"), "latitude", entry.get("latitude"),
                        "longitude", entry.get("longitude"));
            }
        }
        return null;
    }

    // GET /v1/geocode/search?text=...&lang=...: {label, latitude, longitude} (the format the
    // client's GeocodeRequests describes), or 404 address_not_found. Labels come in one language.
    public Res search(Req req) {
        String text = req.query.get("text");
        if (text == null || text.isBlank() || text.length() > 500) {
            throw new Fail(400, "invalid_text");
        }
        Map<String, Object> found = find(text);
        if (found == null) {
            throw new Fail(404, "address_not_found");
        }
        return new Res(200, found).header("X-PrivoLix-Geocoding-Provider", "stub");
    }
}
