package unnamed;

/** A geocoded address: the label to show, its position, and where the position came from. */
public final class GeocodeResult {
    public final String label;
    public final LatLng2 coordinates;
    public final LocationInfo locationInfo;

    public GeocodeResult(String label, LatLng2 coordinates, LocationInfo locationInfo) {
        this.label = label;
        this.coordinates = coordinates;
        this.locationInfo = locationInfo;
    }
}
