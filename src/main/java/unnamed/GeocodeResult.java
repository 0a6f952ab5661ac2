package unnamed;

/** A geocoded address: the label to show, its position, and where the position came from. */
public final class GeocodeResult {
    public final String label;
    public final GeoPosition coordinates;
    public final LocationInfo locationInfo;

    public GeocodeResult(String label, GeoPosition coordinates, LocationInfo locationInfo) {
        this.label = label;
        this.coordinates = coordinates;
        this.locationInfo = locationInfo;
    }
}
