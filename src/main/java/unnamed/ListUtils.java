package unnamed;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * FeatureCollection of the stations along a route: a Point per station with its "id" and, when
     * badges maps the id to an image name, "price_badge".
     */
    public static String toStationsJson(Response route, Map badges) {
        try {
            JSONArray features = new JSONArray();
            for (SearchResult result : route.stations) {
                Station station = result.station;
                JSONObject properties = new JSONObject().put("kind", "station").put("id", station.id);
                Object badge = badges.get(station.id);
                if (badge != null) {
                    properties.put("price_badge", badge);
                }
                features.put(GeoJsonBuilder.point(station.longitude, station.latitude, properties));
            }
            return new JSONObject().put("type", "FeatureCollection").put("features", features).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
