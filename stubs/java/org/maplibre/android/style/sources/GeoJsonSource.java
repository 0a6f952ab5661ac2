package org.maplibre.android.style.sources;

// Stand-in for MapLibre's GeoJsonSource: an id and the GeoJSON text given to it.
public final class GeoJsonSource {
    public final String id;
    public String geoJson;

    public GeoJsonSource(String id, String geoJson) {
        this.id = id;
        this.geoJson = geoJson;
    }

    public String getId() {
        return id;
    }

    public String getGeoJson() {
        return geoJson;
    }
}
