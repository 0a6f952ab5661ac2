package unnamed;

import kotlin.Unit;

/**
 * Tab callback of the route map: the tab's route id becomes the panel's selected route.
 */
public final class RouteMapListener implements me0 {
    public final RoutePanel routeState;
    public final int kind;

    public RouteMapListener(RoutePanel routeState, int kind) {
        this.routeState = routeState;
        this.kind = kind;
    }

    @Override
    public final Object g(Object routeId) {
        routeState.repository.selectedRouteId.setValue(routeId);
        return Unit.INSTANCE;
    }
}
