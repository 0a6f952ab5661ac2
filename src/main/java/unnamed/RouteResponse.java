package unnamed;

import java.util.List;

/**
 * The routes found for a request between origin and destination, both (longitude, latitude) pairs;
 * the route geometry check compares a route's ends with them.
 */
public final class RouteResponse {
    public final List<Route> routes;
    public final CoordinatePair origin;
    public final CoordinatePair destination;

    public RouteResponse(List<Route> routes, CoordinatePair origin, CoordinatePair destination) {
        this.routes = routes;
        this.origin = origin;
        this.destination = destination;
    }

    /** One found route: its plan and whether it is the recommended one. */
    public static final class Route {
        public final Response plan;
        public final boolean preferred;
        public final Summary summary;

        public Route(String id, Response plan, boolean preferred) {
            this.plan = plan;
            this.preferred = preferred;
            this.summary = new Summary(id, plan.distanceKm, plan.durationSeconds);
        }

        public boolean isPreferred() {
            return this.preferred;
        }

        public Summary summary() {
            return this.summary;
        }
    }

    /** Route id and totals (km, seconds). */
    public static final class Summary {
        public final String id;
        public final double distanceKm;
        public final long durationSeconds;

        public Summary(String id, double distanceKm, long durationSeconds) {
            this.id = id;
            this.distanceKm = distanceKm;
            this.durationSeconds = durationSeconds;
        }
    }
}
