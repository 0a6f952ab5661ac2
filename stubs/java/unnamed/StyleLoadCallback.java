package unnamed;

import org.json.JSONException;

// Stand-in for MapLibre's Style.OnStyleLoaded. A callback may fail on bad GeoJSON input.
public interface StyleLoadCallback {
    void onStyleLoaded(org.maplibre.android.maps.Style style) throws JSONException;
}
