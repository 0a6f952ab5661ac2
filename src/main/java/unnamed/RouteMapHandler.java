package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Route-map handler, called with (route id, unused) when a route line on the map is tapped.
 * Variant 0 is the live route: the tapped route is selected like a tab. Variant 1 (the previous
 * route) and view-only panels ignore taps.
 */
public final class RouteMapHandler implements Function2 {
    public final boolean viewOnly;
    public final RoutePanel routeState;
    public final int variant;

    public RouteMapHandler(boolean viewOnly, boolean showMarkers, RoutePanel routeState, int variant) {
        this.viewOnly = viewOnly;
        this.routeState = routeState;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object routeId, Object unused) {
        if (variant == 0 && !viewOnly && routeId != null) {
            routeState.repository.selectedRouteId.setValue(routeId);
        }
        return Unit.INSTANCE;
    }
}
