package unnamed;

import kotlin.Unit;

/**
 * Station-map handler, called with (LatLng2 position, label) when a place on the map is picked.
 * Outside view-only mode the pick becomes the search pin, whose position the route panel uses as
 * the search centre. The other states are kept for the panel but not written here.
 */
public final class StationMapHandler implements qe0 {
    public final boolean viewOnly;
    public final boolean showMarkers;
    public final Dispatchers2 routeState;
    public final h71 zoomState;
    public final h71 mapState;
    public final h71 sheetState;
    public final h71 tabState;
    public final h71 filterState;
    public final h71 pinState;
    public final h71 sortState;
    public final h71 searchState;
    public final h71 hintState;
    public final h71 errorState;
    public final h71 routeStopsState;
    public final h71 viewState;
    public final ScopeSource navigator;
    public final Settings callbackState;
    public final h71 originState;
    public final h71 destinationState;
    public final h71 loadingState;
    public final h71 selectionState;
    public final h71 pointState;
    public final h71 bannerState;
    public final h71 lastPointState;
    public final h71 extraState;

    public StationMapHandler(boolean viewOnly, boolean showMarkers, Dispatchers2 routeState, h71 zoomState, h71 mapState,
            h71 sheetState, h71 tabState, h71 filterState, h71 pinState, h71 sortState, h71 searchState, h71 hintState,
            h71 errorState, h71 routeStopsState, h71 viewState, ScopeSource navigator, Settings callbackState,
            h71 originState, h71 destinationState, h71 loadingState, h71 selectionState, h71 pointState,
            h71 bannerState, h71 lastPointState, h71 extraState) {
        this.viewOnly = viewOnly;
        this.showMarkers = showMarkers;
        this.routeState = routeState;
        this.zoomState = zoomState;
        this.mapState = mapState;
        this.sheetState = sheetState;
        this.tabState = tabState;
        this.filterState = filterState;
        this.pinState = pinState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.hintState = hintState;
        this.errorState = errorState;
        this.routeStopsState = routeStopsState;
        this.viewState = viewState;
        this.navigator = navigator;
        this.callbackState = callbackState;
        this.originState = originState;
        this.destinationState = destinationState;
        this.loadingState = loadingState;
        this.selectionState = selectionState;
        this.pointState = pointState;
        this.bannerState = bannerState;
        this.lastPointState = lastPointState;
        this.extraState = extraState;
    }

    @Override
    public final Object f(Object position, Object label) {
        if (!viewOnly && position instanceof LatLng2) {
            pinState.setValue(new we1(position, label));
        }
        return Unit.INSTANCE;
    }
}
