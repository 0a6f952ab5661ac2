package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tab callback of the route map: the tab's route id becomes the panel's selected route.
 */
public final class RouteMapListener implements Function1 {
    public final RoutePanel routeState;
    public final int kind;

    public RouteMapListener(RoutePanel routeState, int kind) {
        this.routeState = routeState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object routeId) {
        routeState.repository.selectedRouteId.setValue(routeId);
        return Unit.INSTANCE;
    }
}
