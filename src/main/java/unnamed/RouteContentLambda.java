/*
 * Draws a route panel in Compose, and the state value picks one of two modes. State 0 draws a
 * full-width Card coloured from the theme's cardContainer, and its content is a remembered copy of
 * this lambda with state 1. State 1 builds a padded column node that holds exactly one of three
 * views: the live route map, a view-only notice with the previous route, or the station map. After
 * that view comes a small progress indicator, shown while destinationState is true. Most fields
 * only pass through, either into that copy or into remembered handlers that are rebuilt only when
 * the composer reports a change in the inputs they are keyed on.
 */
package unnamed;

import com.privolix.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * invoke receives its composer and change flags as Object and casts them to Composer and Integer.
 */
public final class RouteContentLambda implements Function3 {
    /**
     * 0 selects the Card wrapper. Any other value runs the column body.
     */
    public final int state;
    public final RoutePanel routeState;
    public final boolean viewOnly;
    public final Factory mapOptions;
    public final boolean showMarkers;
    public final CoroutineScope styleState;
    public final MutableState cameraState;
    public final NativeAuthStore locationState;
    public final ScopeSource navigator;
    public final String routeTitle;
    public final Response previousRoute;
    public final StationResult selectedPoint;
    public final Map stopsMap;
    public final CoordinatePair originPoint;
    public final MutableState sheetState;
    public final MutableState tabState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState searchState;
    public final MutableState headerState;
    public final Settings callbackState;
    public final MutableState originState;
    public final MutableState destinationState;
    public final MutableState routeStopsState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState selectionState;
    public final MutableState viewState;
    public final MutableState pointState;
    public final MutableState bannerState;
    public final MutableState lastPointState;
    public final MutableState pinState;
    public final MutableState zoomState;
    public final MutableState mapState;
    public final MutableState hintState;
    public final MutableState extraState;

    public RouteContentLambda(RoutePanel routeState, boolean viewOnly, Factory mapOptions, boolean showMarkers, CoroutineScope styleState, MutableState cameraState, NativeAuthStore locationState,
            ScopeSource navigator, String routeTitle, Response previousRoute, StationResult selectedPoint, Map stopsMap, CoordinatePair originPoint, MutableState sheetState, MutableState tabState, MutableState filterState, MutableState sortState, MutableState searchState,
            MutableState headerState, Settings callbackState, MutableState originState, MutableState destinationState, MutableState routeStopsState, MutableState loadingState, MutableState errorState, MutableState selectionState, MutableState viewState, MutableState pointState, MutableState bannerState, MutableState lastPointState, MutableState pinState,
            MutableState zoomState, MutableState mapState, MutableState hintState, MutableState extraState, int state) {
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
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0: {
                final Composer composer2 = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                // The second argument is false only when the masked bits are exactly 16 (bit 4 set,
                // bit 0 clear). When shouldExecute returns false, skipToGroupEnd runs and nothing
                // else is emitted.
                if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The copy keeps every field and changes only state to 1, so the Card's
                    // content runs the default branch with the same inputs. It is remembered under
                    // a fixed key.
                    CardKt.Card(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, null, CardDefaults.cardColors(((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).cardContainer, composer2), null,
                            ComposableLambdaHolder.remember(1265060245, new RouteContentLambda(this.routeState, this.viewOnly, this.mapOptions, this.showMarkers, this.styleState, this.cameraState, this.locationState, this.navigator, this.routeTitle, this.previousRoute, this.selectedPoint, this.stopsMap, this.originPoint, this.sheetState, this.tabState, this.filterState, this.sortState, this.searchState, this.headerState, this.callbackState, this.originState, this.destinationState, this.routeStopsState, this.loadingState, this.errorState, this.selectionState, this.viewState, this.pointState, this.bannerState, this.lastPointState, this.pinState, this.zoomState, this.mapState, this.hintState, this.extraState, 1), composer2), composer2, 196614, 26);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // route() is read once. A null result sends the later branch choice to the
                    // previous-route or station-map case.
                    Response route = this.routeState.route();
                    Modifier modifier = ComposeModifier.Companion;
                    // Adds padding of 4.0F around the whole column.
                    Modifier mapModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 4.0F);
                    // Column children are stacked from the top and aligned to the start.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(LayoutUtils.TOP_ARRANGEMENT, Alignment.Start, composer, 0);
                    // Long.hashCode folds the 64-bit compoundKeyHash into an int by XOR of its high
                    // and low halves.
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    // The padding modifier is resolved against this composer before it is set on
                    // the node below.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, mapModifier);
                    NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                    // When inserting, the node comes from factory, otherwise useNode runs. The
                    // setters below run on both paths.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The node is configured in this order: measure policy, composition locals,
                    // key hash, then modifier.
                    ComposerUpdate.set(composer, UiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                    ComposerUpdate.set(composer, UiNodeOps.SET_LOCALS, localMap);
                    NodeSetter setter = UiNodeOps.SET_HASH;
                    // The key setter runs when inserting or the stored value differs from the
                    // current hash, so an unchanged hash skips it.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        HashUtil.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setter);
                    }
                    ComposerUpdate.set(composer, UiNodeOps.SET_MODIFIER, materialized);
                    // Every rememberedValue() read is compared to this sentinel; finding it means
                    // nothing has been stored in that slot yet.
                    ComposerConstants empty = ComposerConstants.Empty;
                    // Only one of three branches runs: live route, view-only previous route, or
                    // station map. Each opens with startGroup under its own key and closes with
                    // endNode(false).
                    if (route != null) {
                        composer.startGroup(-1265684348);
                        // The title is read from titleState, which is separate from the routeTitle
                        // field. RouteMap.show receives both.
                        String routeTitle = (String) this.routeState.titleState.getValue();
                        // routePoints is iterated once to build the coordinate list. Each point is
                        // converted in order, so the list matches its size.
                        Iterable<GeoPosition> routePoints = this.routeState.routePoints();
                        // The list is pre-sized with collectionSizeOrDefault. Here CoordinatePair
                        // takes longitude first: a point at latitude 52.1, longitude 4.3 becomes
                        // CoordinatePair(4.3, 52.1).
                        ArrayList routeCoordinates = new ArrayList(CollectionsKt.collectionSizeOrDefault(routePoints, 10));
                        for (GeoPosition point : routePoints) {
                            routeCoordinates.add(new CoordinatePair(point.longitude, point.latitude));
                        }
                        // Only whether a geometry exists is passed on, not the geometry itself.
                        boolean routeGeometry = this.routeState.geometry() != null;
                        GeoPosition origin = (GeoPosition) this.routeState.positionState.getValue();
                        Function1 callback = null;
                        // The submit callback exists only in view-only mode with a non-null header
                        // and a route found by lookupRoute. Otherwise it stays null, and the else
                        // branch still opens a group so endNode(false) below closes either path.
                        if (this.viewOnly && this.headerState.getValue() != null && RouteHelpers.lookupRoute(this.routeState, (String) this.routeState.titleState.getValue(), true) != null) {
                            composer.startGroup(-1265188782);
                            // The non-short-circuit | makes every changed call run even after an
                            // earlier one has returned true.
                            boolean submitChanged = composer.changedInstance(this.mapOptions) | composer.changedBoolean(this.showMarkers) | composer.changedInstance(this.routeState)
                                    | composer.changedInstance(this.styleState) | composer.changed(this.cameraState) | composer.changedInstance(this.locationState)
                                    | composer.changedInstance(this.navigator);
                            Object cachedSubmit = composer.rememberedValue();
                            if (submitChanged || cachedSubmit == empty) {
                                // The remember keys stop at navigator. callbackState and the
                                // states from originState onward are captured but are not keys, so
                                // a new object in one of them alone leaves the cached action in
                                // place.
                                cachedSubmit = new SearchSubmitAction(this.mapOptions, this.showMarkers, this.routeState, this.styleState, this.cameraState, this.callbackState, this.locationState, this.navigator, this.originState, this.destinationState, this.routeStopsState, this.loadingState, this.errorState, this.selectionState, this.viewState, this.pointState, this.bannerState, this.lastPointState);
                                composer.updateRememberedValue(cachedSubmit);
                            }
                            callback = (Function1) cachedSubmit;
                        } else {
                            composer.startGroup(-1265147150);
                        }
                        composer.endNode(false);
                        // Auto-fit is turned on exactly when showMarkers is false.
                        boolean autoFitRoute = !this.showMarkers;
                        boolean routeChanged = composer.changedInstance(this.routeState);
                        Object cachedTab = composer.rememberedValue();
                        if (routeChanged || cachedTab == empty) {
                            // Tab-change listener in mode 0, keyed only on routeState.
                            cachedTab = new RouteMapListener(this.routeState, 0);
                            composer.updateRememberedValue(cachedTab);
                        }
                        Function1 onStickyTabChange = (Function1) cachedTab;
                        boolean handlerChanged = composer.changedBoolean(this.viewOnly) | composer.changedBoolean(this.showMarkers) | composer.changedInstance(this.routeState);
                        Object cachedHandler = composer.rememberedValue();
                        if (handlerChanged || cachedHandler == empty) {
                            // This branch builds the handler in mode 0 and the view-only branch
                            // below builds it in mode 1, with the same three keys.
                            cachedHandler = new RouteMapHandler(this.viewOnly, this.showMarkers, this.routeState, 0);
                            composer.updateRememberedValue(cachedHandler);
                        }
                        // callback is still null here unless the view-only submit condition above
                        // held.
                        RouteMap.show(route, this.routeTitle, routeTitle, routeCoordinates, routeGeometry, origin, callback, autoFitRoute, onStickyTabChange, (Function2) cachedHandler, composer, 0, 0);
                        composer.endNode(false);
                    } else if (this.viewOnly && this.previousRoute != null) {
                        composer.startGroup(-1264873512);
                        TextKt.Text(StringResourcesKt.stringResource(R.string.previous_route_view_only, composer), androidx.compose.foundation.layout.PaddingKt.padding(modifier, 12.0F), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium, composer, 48, 0, 65532);
                        Iterable<AddressEntry> addressEntries = this.routeState.stops();
                        // Stops without a location are dropped. For example, three stops whose
                        // middle one has a null location give two coordinates.
                        ArrayList stopCoordinates = new ArrayList();
                        for (AddressEntry entry : addressEntries) {
                            GeoPosition geometry = entry.location;
                            // CoordinatePair takes longitude first, as in the live-route branch.
                            CoordinatePair coordinate = geometry != null ? new CoordinatePair(geometry.longitude, geometry.latitude) : null;
                            if (coordinate != null) {
                                stopCoordinates.add(coordinate);
                            }
                        }
                        boolean routeGeometry2 = this.routeState.geometry() != null;
                        GeoPosition origin2 = (GeoPosition) this.routeState.positionState.getValue();
                        boolean handlerChanged = composer.changedBoolean(this.viewOnly) | composer.changedBoolean(this.showMarkers) | composer.changedInstance(this.routeState);
                        Object cachedHandler = composer.rememberedValue();
                        if (handlerChanged || cachedHandler == empty) {
                            cachedHandler = new RouteMapHandler(this.viewOnly, this.showMarkers, this.routeState, 1);
                            composer.updateRememberedValue(cachedHandler);
                        }
                        // This map gets no title, no submit callback and no tab listener, and
                        // auto-fit is off.
                        RouteMap.show(this.previousRoute, this.routeTitle, null, stopCoordinates, routeGeometry2, origin2, null, false, null, (Function2) cachedHandler, composer, 0, 452);
                        composer.endNode(false);
                    } else {
                        // Station-map case: there is no live route, and the panel is not view-only
                        // with a previous route.
                        composer.startGroup(1483238792);
                        StationSearchParams hint = (StationSearchParams) this.bannerState.getValue();
                        List emptyList = CollectionsKt.emptyList();
                        // Without a selected point, an empty StationResult is built from an empty
                        // list, so StationMap.show never receives null here.
                        StationResult stationResult = this.selectedPoint == null ? new StationResult(emptyList, emptyList) : this.selectedPoint;
                        String extra = (String) this.lastPointState.getValue();
                        // searchCenter is chosen in this order. If the error flag is set and a
                        // point is selected, it comes from the banner params. Otherwise, in
                        // view-only mode it is originPoint. Otherwise it is the GeoPosition in the
                        // pin's first slot. For example, outside view-only mode with pinState
                        // null, it stays null.
                        CoordinatePair searchCenter = null;
                        if (RouteHelpers.readFlag(this.errorState) && this.selectedPoint != null) {
                            StationSearchParams params = (StationSearchParams) this.bannerState.getValue();
                            // Here CoordinatePair takes latitude first.
                            searchCenter = params != null ? new CoordinatePair(params.latitude, params.longitude) : null;
                        } else if (this.viewOnly) {
                            searchCenter = this.originPoint;
                        } else {
                            CoordinatePair pin = (CoordinatePair) this.pinState.getValue();
                            if (pin != null) {
                                GeoPosition pinLocation = (GeoPosition) pin.first;
                                if (pinLocation != null) {
                                    searchCenter = new CoordinatePair(pinLocation.latitude, pinLocation.longitude);
                                }
                            }
                        }
                        boolean routeGeometry3 = this.routeState.geometry() != null;
                        List stopLocations;
                        // Stop locations are passed only in view-only mode, and stops with a null
                        // location are skipped. Otherwise the shared empty list is used.
                        if (this.viewOnly) {
                            Iterable<AddressEntry> startEndLine = this.routeState.stops();
                            ArrayList locations = new ArrayList();
                            for (AddressEntry entry2 : startEndLine) {
                                GeoPosition geometry2 = entry2.location;
                                if (geometry2 != null) {
                                    locations.add(geometry2);
                                }
                            }
                            stopLocations = locations;
                        } else {
                            stopLocations = emptyList;
                        }
                        GeoPosition origin3 = (GeoPosition) this.routeState.positionState.getValue();
                        // The keys cover the sheet, tab, filter, sort and search states and
                        // navigator. zoomState, mapState and the rest are captured but are not
                        // keys.
                        boolean stationChanged = composer.changedBoolean(this.viewOnly) | composer.changedBoolean(this.showMarkers) | composer.changedInstance(this.routeState)
                                | composer.changed(this.sheetState) | composer.changed(this.tabState) | composer.changed(this.filterState)
                                | composer.changed(this.sortState) | composer.changed(this.searchState) | composer.changedInstance(this.navigator);
                        Object cachedStation = composer.rememberedValue();
                        if (stationChanged || cachedStation == empty) {
                            cachedStation = new StationMapHandler(this.viewOnly, this.showMarkers, this.routeState, this.zoomState, this.mapState, this.sheetState, this.tabState, this.filterState, this.pinState, this.sortState, this.searchState, this.hintState, this.errorState, this.routeStopsState, this.viewState, this.navigator, this.callbackState, this.originState, this.destinationState, this.loadingState, this.selectionState, this.pointState, this.bannerState, this.lastPointState, this.extraState);
                            composer.updateRememberedValue(cachedStation);
                        }
                        Function2 onRequestOfflineSync = (Function2) cachedStation;
                        // There is no key here, so the StateSetter is built once for this slot and
                        // reused. A later lastPointState object would not replace it.
                        Object cachedStyle = composer.rememberedValue();
                        if (cachedStyle == empty) {
                            cachedStyle = new StateSetter(this.lastPointState, 3);
                            composer.updateRememberedValue(cachedStyle);
                        }
                        Function1 onToggleMapStyle = (Function1) cachedStyle;
                        StationMap.show(hint, stationResult, this.routeTitle, extra, this.stopsMap, searchCenter, routeGeometry3, stopLocations, origin3, onRequestOfflineSync, onToggleMapStyle, composer, 0);
                        composer.endNode(false);
                    }
                    // The cast unboxes the value, so a null in destinationState throws
                    // NullPointerException. Both branches open a group so that the endNode(false)
                    // below closes either path.
                    if ((Boolean) this.destinationState.getValue()) {
                        composer.startGroup(1483286621);
                        // The spinner is sized 20 inside padding of 12.
                        ProgressIndicatorKt.CircularProgressIndicator(androidx.compose.foundation.layout.SizeKt.size(androidx.compose.foundation.layout.PaddingKt.padding(modifier, 12.0F), 20.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
                    } else {
                        composer.startGroup(-1262676201);
                    }
                    composer.endNode(false);
                    // endNode(true) pairs with startReusableNode above; the branch group was
                    // already closed by endNode(false).
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
