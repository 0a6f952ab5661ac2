package unnamed;

import java.util.List;

/**
 * A planned route as the server sends it and the map shows it (Kotlin also names it RoutePlanResult):
 * totals, the line as (longitude, latitude) pairs, the stations along it with their prices, the data
 * sources, and the Germany availability hints.
 */
public final class Response {
    public final double distanceKm;
    public final long durationSeconds;
    public final double requiredFuelLiters;
    public final List<CoordinatePair> coordinates;
    public final List<SearchResult> stations;
    public final List<DataSource> attributions;
    public final String germanyStatus;
    public final boolean germanyUnavailable;
    public final Integer germanyRetryAfter;
    public final Integer completedCenters;
    public final Integer totalCenters;

    public Response(double distanceKm, long durationSeconds, double requiredFuelLiters, List<CoordinatePair> coordinates, List<SearchResult> stations,
            List<DataSource> attributions, String germanyStatus, boolean germanyUnavailable, Integer germanyRetryAfter, Integer completedCenters,
            Integer totalCenters) {
        this.distanceKm = distanceKm;
        this.durationSeconds = durationSeconds;
        this.requiredFuelLiters = requiredFuelLiters;
        this.coordinates = coordinates;
        this.stations = stations;
        this.attributions = attributions;
        this.germanyStatus = germanyStatus;
        this.germanyUnavailable = germanyUnavailable;
        this.germanyRetryAfter = germanyRetryAfter;
        this.completedCenters = completedCenters;
        this.totalCenters = totalCenters;
    }
}
