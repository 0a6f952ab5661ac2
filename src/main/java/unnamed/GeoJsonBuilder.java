package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** GeoJSON of the station map: one FeatureCollection of points told apart by their "kind" property. */
public final class GeoJsonBuilder {
    private GeoJsonBuilder() {
    }

    /**
     * The search centre (kind "center": params' position, else center (latitude, longitude) when
     * given), each station (kind "station", its "id", and "price_badge" = badge image name
     * "price-<id>" when badges holds its id), and each route point (kind "route_point",
     * GeoPosition).
     */
    public static String buildPoints(StationSearchParams params, List<Station> stations, Map badges, CoordinatePair center, List routePoints) {
        try {
            JSONArray features = new JSONArray();
            if (params != null) {
                features.put(point(params.longitude, params.latitude, new JSONObject().put("kind", "center")));
            } else if (center != null) {
                features.put(point(((Number) center.second).doubleValue(), ((Number) center.first).doubleValue(), new JSONObject().put("kind", "center")));
            }
            if (stations != null) {
                for (Station station : stations) {
                    JSONObject properties = new JSONObject().put("kind", "station").put("id", station.id);
                    if (badges != null && badges.get(station.id) != null) {
                        properties.put("price_badge", badgeName(station.id));
                    }
                    features.put(point(station.longitude, station.latitude, properties));
                }
            }
            if (routePoints != null) {
                for (Object item : routePoints) {
                    GeoPosition position = (GeoPosition) item;
                    features.put(point(position.longitude, position.latitude, new JSONObject().put("kind", "route_point")));
                }
            }
            return new JSONObject().put("type", "FeatureCollection").put("features", features).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Style image name of a station's price badge.
    public static String badgeName(String stationId) {
        return "price-" + stationId;
    }

    // A Point feature at (longitude, latitude) with the given properties.
    static JSONObject point(double longitude, double latitude, JSONObject properties) throws JSONException {
        return new JSONObject()
                .put("type", "Feature")
                .put("properties", properties)
                .put("geometry", new JSONObject().put("type", "Point").put("coordinates", new JSONArray().put(longitude).put(latitude)));
    }
}
