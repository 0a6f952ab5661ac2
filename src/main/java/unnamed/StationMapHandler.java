package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Station-map handler, called with (GeoPosition position, label) when a place on the map is picked.
 * Outside view-only mode the pick becomes the search pin, whose position the route panel uses as
 * the search centre. The other arguments are not used here.
 */
public final class StationMapHandler implements Function2 {
    public final boolean viewOnly;
    public final MutableState pinState;

    public StationMapHandler(boolean viewOnly, boolean showMarkers, RoutePanel routeState, MutableState zoomState, MutableState mapState,
            MutableState sheetState, MutableState tabState, MutableState filterState, MutableState pinState, MutableState sortState, MutableState searchState, MutableState hintState,
            MutableState errorState, MutableState routeStopsState, MutableState viewState, ScopeSource navigator, Settings callbackState,
            MutableState originState, MutableState destinationState, MutableState loadingState, MutableState selectionState, MutableState pointState,
            MutableState bannerState, MutableState lastPointState, MutableState extraState) {
        this.viewOnly = viewOnly;
        this.pinState = pinState;
    }

    @Override
    public final Object invoke(Object position, Object label) {
        if (!viewOnly && position instanceof GeoPosition) {
            pinState.setValue(new CoordinatePair(position, label));
        }
        return Unit.INSTANCE;
    }
}
