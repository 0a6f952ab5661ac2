package unnamed;

import kotlin.Unit;

/**
 * Station-map handler, called with (LatLng2 position, label) when a place on the map is picked.
 * Outside view-only mode the pick becomes the search pin, whose position the route panel uses as
 * the search centre. The other arguments are not used here.
 */
public final class StationMapHandler implements qe0 {
    public final boolean viewOnly;
    public final h71 pinState;

    public StationMapHandler(boolean viewOnly, boolean showMarkers, Dispatchers2 routeState, h71 zoomState, h71 mapState,
            h71 sheetState, h71 tabState, h71 filterState, h71 pinState, h71 sortState, h71 searchState, h71 hintState,
            h71 errorState, h71 routeStopsState, h71 viewState, ScopeSource navigator, Settings callbackState,
            h71 originState, h71 destinationState, h71 loadingState, h71 selectionState, h71 pointState,
            h71 bannerState, h71 lastPointState, h71 extraState) {
        this.viewOnly = viewOnly;
        this.pinState = pinState;
    }

    @Override
    public final Object f(Object position, Object label) {
        if (!viewOnly && position instanceof LatLng2) {
            pinState.setValue(new we1(position, label));
        }
        return Unit.INSTANCE;
    }
}
