package unnamed;

/** Where to look for stations: server origin, centre and radius in km. */
public final class StationSearchParams {
    public final String baseUrl;
    public final double latitude;
    public final double longitude;
    public final double radiusKm;

    public StationSearchParams(String baseUrl, double latitude, double longitude, double radiusKm) {
        this.baseUrl = baseUrl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radiusKm = radiusKm;
    }
}
