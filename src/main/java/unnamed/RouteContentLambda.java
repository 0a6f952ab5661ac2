package unnamed;

import com.privolix.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Serves two bodies picked by state: 0 wraps an outer container around a copy of this class built
 * with state 1, and any other value draws the route, previous-route or station map.
 */
public final class RouteContentLambda implements re0 {
    public final int state;
    public final Dispatchers2 routeState;
    public final boolean viewOnly;
    public final Factory mapOptions;
    public final boolean showMarkers;
    public final ix styleState;
    public final h71 cameraState;
    public final NativeAuthStore locationState;
    public final ScopeSource navigator;
    public final String routeTitle;
    public final Response previousRoute;
    public final StationResult selectedPoint;
    public final Map stopsMap;
    public final we1 originPoint;
    public final h71 sheetState;
    public final h71 tabState;
    public final h71 filterState;
    public final h71 sortState;
    public final h71 searchState;
    public final h71 headerState;
    public final Settings callbackState;
    public final h71 originState;
    public final h71 destinationState;
    public final h71 routeStopsState;
    public final h71 loadingState;
    public final h71 errorState;
    public final h71 selectionState;
    public final h71 viewState;
    public final h71 pointState;
    public final h71 bannerState;
    public final h71 lastPointState;
    public final h71 pinState;
    public final h71 zoomState;
    public final h71 mapState;
    public final h71 hintState;
    public final h71 extraState;

    /**
     * The state argument comes last but is stored first. Case 0 passes every other field through
     * to the inner copy, so a new field must be added to both this constructor and that copy.
     */
    public RouteContentLambda(Dispatchers2 routeState, boolean viewOnly, Factory mapOptions, boolean showMarkers, ix styleState, h71 cameraState, NativeAuthStore locationState,
            ScopeSource navigator, String routeTitle, Response previousRoute, StationResult selectedPoint, Map stopsMap, we1 originPoint, h71 sheetState, h71 tabState, h71 filterState, h71 sortState, h71 searchState,
            h71 headerState, Settings callbackState, h71 originState, h71 destinationState, h71 routeStopsState, h71 loadingState, h71 errorState, h71 selectionState, h71 viewState, h71 pointState, h71 bannerState, h71 lastPointState, h71 pinState,
            h71 zoomState, h71 mapState, h71 hintState, h71 extraState, int state) {
        this.state = state;
        this.routeState = routeState;
        this.viewOnly = viewOnly;
        this.mapOptions = mapOptions;
        this.showMarkers = showMarkers;
        this.styleState = styleState;
        this.cameraState = cameraState;
        this.locationState = locationState;
        this.navigator = navigator;
        this.routeTitle = routeTitle;
        this.previousRoute = previousRoute;
        this.selectedPoint = selectedPoint;
        this.stopsMap = stopsMap;
        this.originPoint = originPoint;
        this.sheetState = sheetState;
        this.tabState = tabState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.headerState = headerState;
        this.callbackState = callbackState;
        this.originState = originState;
        this.destinationState = destinationState;
        this.routeStopsState = routeStopsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.selectionState = selectionState;
        this.viewState = viewState;
        this.pointState = pointState;
        this.bannerState = bannerState;
        this.lastPointState = lastPointState;
        this.pinState = pinState;
        this.zoomState = zoomState;
        this.mapState = mapState;
        this.hintState = hintState;
        this.extraState = extraState;
    }

    @Override
    public final Object c(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = xd2.a;
        switch (this.state) {
            case 0: {
                final gt composer2 = (gt) composerArg;
                final int changed = (Integer) changedArg;
                // The second argument is false only when the masked bits are exactly 16 (bit 4
                // set, bit 0 clear). When S returns false, V() runs and nothing else is emitted.
                if (composer2.S(changed & 1, (changed & 0x11) != 16)) {
                    // The copy is built with state 1, so it always takes the default branch. The
                    // key 1265060245 and the flags 196614 and 26 are passed as they stand.
                    r52.a(androidx.compose.foundation.layout.b.a, null, gc1.t(((kq) composer2.j(mq.a)).p, composer2), null,
                            hn0.Q(1265060245, new RouteContentLambda(this.routeState, this.viewOnly, this.mapOptions, this.showMarkers, this.styleState, this.cameraState, this.locationState, this.navigator, this.routeTitle, this.previousRoute, this.selectedPoint, this.stopsMap, this.originPoint, this.sheetState, this.tabState, this.filterState, this.sortState, this.searchState, this.headerState, this.callbackState, this.originState, this.destinationState, this.routeStopsState, this.loadingState, this.errorState, this.selectionState, this.viewState, this.pointState, this.bannerState, this.lastPointState, this.pinState, this.zoomState, this.mapState, this.hintState, this.extraState, 1), composer2), composer2, 196614, 26);
                } else {
                    composer2.V();
                }
                return unit;
            }
            default: {
                final gt composer = (gt) composerArg;
                final int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    Response route = this.routeState.route();
                    w41 modifier = w41.a;
                    z41 mapModifier = androidx.compose.foundation.layout.a.i(modifier, 4.0F);
                    vq measurePolicy = tq.a(h31.b, r5.s, composer, 0);
                    // Long.hashCode folds the 64-bit T into an int by XOR of its high and low
                    // halves.
                    int currentCompositeKeyHash = Long.hashCode(composer.T);
                    sg1 localMap = composer.l();
                    z41 materialized = e31.v(composer, mapModifier);
                    tt factory = vs.b;
                    // When S is set the node comes from factory, otherwise n0 runs. The setters
                    // below run on both paths.
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    t22.f(composer, vs.f, measurePolicy);
                    t22.f(composer, vs.e, localMap);
                    ad setter = vs.g;
                    // The key setter runs when S is set or the stored value differs from the
                    // current hash, so an unchanged hash skips it.
                    if (composer.S || !lo0.y(composer.P(), Integer.valueOf(currentCompositeKeyHash))) {
                        lq.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, setter);
                    }
                    t22.f(composer, vs.d, materialized);
                    // Every P() read is compared to this sentinel; finding it means nothing has
                    // been stored in that slot yet.
                    ew1 empty = zs.a;
                    // Only one of three branches runs: live route, view-only previous route, or
                    // station map. Each opens with a0 under its own key and closes with p(false).
                    if (route != null) {
                        composer.a0(-1265684348);
                        String routeTitle = (String) this.routeState.titleState.getValue();
                        Iterable<LatLng2> routePoints = this.routeState.routePoints();
                        // The list is pre-sized with aq.Z. Here we1 takes longitude first: a point
                        // at latitude 52.1, longitude 4.3 becomes we1(4.3, 52.1).
                        ArrayList routeCoordinates = new ArrayList(aq.Z(routePoints));
                        for (LatLng2 point : routePoints) {
                            routeCoordinates.add(new we1(point.longitude, point.latitude));
                        }
                        boolean routeGeometry = this.routeState.geometry() != null;
                        LatLng2 origin = (LatLng2) this.routeState.positionState.getValue();
                        me0 callback = null;
                        // The submit callback exists only in view-only mode with a non-null header
                        // and a route found by lookupRoute. Otherwise it stays null, and the else
                        // branch still opens a group so p(false) below closes either path.
                        if (this.viewOnly && this.headerState.getValue() != null && RouteHelpers.lookupRoute(this.routeState, (String) this.routeState.titleState.getValue(), true) != null) {
                            composer.a0(-1265188782);
                            // Single | makes every check run on each pass; with || the checks
                            // after the first reported change would be skipped.
                            boolean submitChanged = composer.h(this.mapOptions) | composer.g(this.showMarkers) | composer.h(this.routeState)
                                    | composer.h(this.styleState) | composer.f(this.cameraState) | composer.h(this.locationState)
                                    | composer.h(this.navigator);
                            Object cachedSubmit = composer.P();
                            // Rebuilt only when a checked input changed or the slot is empty.
                            // callbackState and the states after navigator are passed in but not
                            // checked, so a change in them alone keeps the stored action.
                            if (submitChanged || cachedSubmit == empty) {
                                cachedSubmit = new SearchSubmitAction(this.mapOptions, this.showMarkers, this.routeState, this.styleState, this.cameraState, this.callbackState, this.locationState, this.navigator, this.originState, this.destinationState, this.routeStopsState, this.loadingState, this.errorState, this.selectionState, this.viewState, this.pointState, this.bannerState, this.lastPointState);
                                composer.k0(cachedSubmit);
                            }
                            callback = (me0) cachedSubmit;
                        } else {
                            composer.a0(-1265147150);
                        }
                        composer.p(false);
                        // The route auto-fits only when markers are hidden.
                        boolean autoFitRoute = !this.showMarkers;
                        boolean routeChanged = composer.h(this.routeState);
                        Object cachedTab = composer.P();
                        if (routeChanged || cachedTab == empty) {
                            cachedTab = new RouteMapListener(this.routeState, 0);
                            composer.k0(cachedTab);
                        }
                        me0 onStickyTabChange = (me0) cachedTab;
                        boolean handlerChanged = composer.g(this.viewOnly) | composer.g(this.showMarkers) | composer.h(this.routeState);
                        Object cachedHandler = composer.P();
                        if (handlerChanged || cachedHandler == empty) {
                            cachedHandler = new RouteMapHandler(this.viewOnly, this.showMarkers, this.routeState, 0);
                            composer.k0(cachedHandler);
                        }
                        // The live title read from titleState goes in as the third argument, next
                        // to the outer routeTitle.
                        hn0.m(route, this.routeTitle, routeTitle, routeCoordinates, routeGeometry, origin, callback, autoFitRoute, onStickyTabChange, (qe0) cachedHandler, composer, 0, 0);
                        composer.p(false);
                    } else if (this.viewOnly && this.previousRoute != null) {
                        composer.a0(-1264873512);
                        // Shows the previous_route_view_only text with 12 padding above the map.
                        n92.b(d32.e(R.string.previous_route_view_only, composer), androidx.compose.foundation.layout.a.i(modifier, 12.0F), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((ld2) composer.j(md2.a)).l, composer, 48, 0, 65532);
                        // Stops without a location are dropped, so the list can be shorter than
                        // the stops, or empty.
                        Iterable<AddressEntry> addressEntries = this.routeState.stops();
                        ArrayList stopCoordinates = new ArrayList();
                        for (AddressEntry entry : addressEntries) {
                            LatLng2 geometry = entry.location;
                            we1 coordinate = geometry != null ? new we1(geometry.longitude, geometry.latitude) : null;
                            if (coordinate != null) {
                                stopCoordinates.add(coordinate);
                            }
                        }
                        boolean routeGeometry2 = this.routeState.geometry() != null;
                        LatLng2 origin2 = (LatLng2) this.routeState.positionState.getValue();
                        boolean handlerChanged = composer.g(this.viewOnly) | composer.g(this.showMarkers) | composer.h(this.routeState);
                        Object cachedHandler = composer.P();
                        if (handlerChanged || cachedHandler == empty) {
                            // Same handler type as the live-route branch but variant 1 instead of
                            // 0.
                            cachedHandler = new RouteMapHandler(this.viewOnly, this.showMarkers, this.routeState, 1);
                            composer.k0(cachedHandler);
                        }
                        // The previous route is drawn with no live title, no submit callback, no
                        // auto-fit and no tab listener. The mask 452 is passed as it stands.
                        hn0.m(this.previousRoute, this.routeTitle, null, stopCoordinates, routeGeometry2, origin2, null, false, null, (qe0) cachedHandler, composer, 0, 452);
                        composer.p(false);
                    } else {
                        composer.a0(1483238792);
                        StationSearchParams hint = (StationSearchParams) this.bannerState.getValue();
                        d70 emptyList = d70.f;
                        // Without a selected point, an empty StationResult is built from d70.f, so
                        // t22.a never receives null here.
                        StationResult stationResult = this.selectedPoint == null ? new StationResult(emptyList, emptyList) : this.selectedPoint;
                        String extra = (String) this.lastPointState.getValue();
                        we1 searchCenter = null;
                        // Search centre by priority: error flag with a selected point uses the
                        // banner params, else view-only uses originPoint, else the pin's location.
                        // Each path can leave it null.
                        if (RouteHelpers.readFlag(this.errorState) && this.selectedPoint != null) {
                            StationSearchParams params = (StationSearchParams) this.bannerState.getValue();
                            // Here we1 takes latitude first.
                            searchCenter = params != null ? new we1(params.latitude, params.longitude) : null;
                        } else if (this.viewOnly) {
                            searchCenter = this.originPoint;
                        } else {
                            we1 pin = (we1) this.pinState.getValue();
                            if (pin != null) {
                                LatLng2 pinLocation = (LatLng2) pin.f;
                                if (pinLocation != null) {
                                    // Latitude first here as well.
                                    searchCenter = new we1(pinLocation.latitude, pinLocation.longitude);
                                }
                            }
                        }
                        boolean routeGeometry3 = this.routeState.geometry() != null;
                        List stopLocations;
                        // Stop locations are sent only in view-only mode; otherwise the list is
                        // empty.
                        if (this.viewOnly) {
                            Iterable<AddressEntry> startEndLine = this.routeState.stops();
                            ArrayList locations = new ArrayList();
                            for (AddressEntry entry2 : startEndLine) {
                                LatLng2 geometry2 = entry2.location;
                                if (geometry2 != null) {
                                    locations.add(geometry2);
                                }
                            }
                            stopLocations = locations;
                        } else {
                            stopLocations = emptyList;
                        }
                        LatLng2 origin3 = (LatLng2) this.routeState.positionState.getValue();
                        boolean stationChanged = composer.g(this.viewOnly) | composer.g(this.showMarkers) | composer.h(this.routeState)
                                | composer.f(this.sheetState) | composer.f(this.tabState) | composer.f(this.filterState)
                                | composer.f(this.sortState) | composer.f(this.searchState) | composer.h(this.navigator);
                        Object cachedStation = composer.P();
                        if (stationChanged || cachedStation == empty) {
                            cachedStation = new StationMapHandler(this.viewOnly, this.showMarkers, this.routeState, this.zoomState, this.mapState, this.sheetState, this.tabState, this.filterState, this.pinState, this.sortState, this.searchState, this.hintState, this.errorState, this.routeStopsState, this.viewState, this.navigator, this.callbackState, this.originState, this.destinationState, this.loadingState, this.selectionState, this.pointState, this.bannerState, this.lastPointState, this.extraState);
                            composer.k0(cachedStation);
                        }
                        qe0 onRequestOfflineSync = (qe0) cachedStation;
                        Object cachedStyle = composer.P();
                        // Created once with no change checks, so it keeps the lastPointState it
                        // got on the first pass.
                        if (cachedStyle == empty) {
                            cachedStyle = new StateSetter(this.lastPointState, 3);
                            composer.k0(cachedStyle);
                        }
                        me0 onToggleMapStyle = (me0) cachedStyle;
                        t22.a(hint, stationResult, this.routeTitle, extra, this.stopsMap, searchCenter, routeGeometry3, stopLocations, origin3, onRequestOfflineSync, onToggleMapStyle, composer, 0);
                        composer.p(false);
                    }
                    // The value is unboxed, so a null in destinationState throws
                    // NullPointerException. When true, a progress indicator is shown.
                    if ((Boolean) this.destinationState.getValue()) {
                        composer.a0(1483286621);
                        zk1.a(androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.a.i(modifier, 12.0F), 20.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
                    } else {
                        composer.a0(-1262676201);
                    }
                    composer.p(false);
                    // p(true) pairs with d0 above; the branch group was already closed by
                    // p(false).
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
