package unnamed;

import java.util.List;

/**
 * The route panel as the map screen reads it: the route shown, its title, its stop positions and
 * stops, the device position, and how long (ms) a search or detour load may take.
 */
public final class RoutePanel {
    public final RouteRepository repository;
    public final MutableState titleState;
    public final MutableState positionState;
    public final long timeout;

    public RoutePanel(RouteRepository repository, long timeout) {
        this.repository = repository;
        this.titleState = repository.title;
        this.positionState = repository.position;
        this.timeout = timeout;
    }

    public Response route() {
        return (Response) this.repository.acceptedRoute.getValue();
    }

    @SuppressWarnings("unchecked")
    public Iterable<GeoPosition> routePoints() {
        return (List<GeoPosition>) this.repository.latLng.getValue();
    }

    // The line of the route shown, or null when there is none to draw.
    public Object geometry() {
        Response route = route();
        return route != null && route.coordinates.size() >= 2 ? route.coordinates : null;
    }

    @SuppressWarnings("unchecked")
    public Iterable<AddressEntry> stops() {
        return (List<AddressEntry>) this.repository.addresses.getValue();
    }
}
