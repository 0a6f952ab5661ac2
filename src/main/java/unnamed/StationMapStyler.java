/*
 * Style-load callback that builds the station map once a MapLibre style is ready. It turns station
 * data, the current station list, filters and an optional focus point into one GeoJSON source. It
 * then adds circle layers for stations, the centre, route points and the selected station,
 * registers badge images and adds a symbol layer for price badges. Finally it moves the camera and
 * publishes the style. All layers read the same source and tell features apart by their kind or id
 * property.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.List;
import java.util.Map;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;

public final class StationMapStyler implements StyleLoadCallback {
    public final MapSettings settings;
    public final StationSearchParams focusPoint;
    public final StationResult stationData;
    public final Map filterMap;
    public final CoordinatePair defaultCenter;
    public final int strokeColor;
    public final List routeMarkers;
    public final org.maplibre.android.maps.MapLibreMap mapView;
    public final MutableState stationsState;
    public final MutableState selectedIdState;
    public final Context context;
    public final Typeface typeface;
    public final MutableState mapState;
    public final MutableState readyState;

    public StationMapStyler(MapSettings settings, StationSearchParams focusPoint, StationResult stationData, Map filterMap, CoordinatePair defaultCenter, int strokeColor, List routeMarkers, org.maplibre.android.maps.MapLibreMap mapView, MutableState stationsState, MutableState selectedIdState, Context context, Typeface typeface, MutableState mapState, MutableState readyState) {
        this.settings = settings;
        this.focusPoint = focusPoint;
        this.stationData = stationData;
        this.filterMap = filterMap;
        this.defaultCenter = defaultCenter;
        this.strokeColor = strokeColor;
        this.routeMarkers = routeMarkers;
        this.mapView = mapView;
        this.stationsState = stationsState;
        this.selectedIdState = selectedIdState;
        this.context = context;
        this.typeface = typeface;
        this.mapState = mapState;
        this.readyState = readyState;
    }

    @Override
    public final void onStyleLoaded(org.maplibre.android.maps.Style style) {
        // Once settings report released, nothing below runs: no source, layer, camera move or
        // state update.
        if (!this.settings.released) {
            List place = this.stationData.stations;
            List stations = (List) this.stationsState.getValue();
            StationSearchParams stationSearchParams = this.focusPoint;
            Map filterMap = this.filterMap;
            CoordinatePair coordinatePair = this.defaultCenter;
            // The GeoJSON string combines the focus point, station list, filter map, fallback
            // centre and current station state. Each layer below filters it by feature properties.
            String geo = GeoJsonBuilder.buildPoints(stationSearchParams, place, filterMap, coordinatePair, stations);
            GeoJsonSource geoJsonSource = new GeoJsonSource("privolix-points", geo);
            style.addSource(geoJsonSource);


            // Layers draw in the order they are added, so the selected highlight sits above the
            // station, centre and route circles, and the price badges sit above all of them.
            CircleLayer grid = new CircleLayer("privolix-stations", "privolix-points");
            grid.setFilter(Expression.equalTo(Expression.get("kind"), Expression.literal("station")));
            grid.setProperties(PropertyFactory.circleRadius(7.0f), PropertyFactory.circleColor(this.strokeColor), PropertyFactory.circleStrokeWidth(2.0f), PropertyFactory.circleStrokeColor(-1));
            style.addLayer(grid);

            CircleLayer centerLayer = new CircleLayer("privolix-center", "privolix-points");
            centerLayer.setFilter(Expression.equalTo(Expression.get("kind"), Expression.literal("center")));
            centerLayer.setProperties(PropertyFactory.circleRadius(6.0f), PropertyFactory.circleColor(Color.rgb(30, 90, 200)), PropertyFactory.circleStrokeWidth(2.0f), PropertyFactory.circleStrokeColor(-1));
            style.addLayer(centerLayer);


            CircleLayer circleLayer = new CircleLayer("privolix-route-points", "privolix-points");
            circleLayer.setFilter(Expression.equalTo(Expression.get("kind"), Expression.literal("route_point")));
            circleLayer.setProperties(PropertyFactory.circleRadius(6.0f), PropertyFactory.circleColor(-1), PropertyFactory.circleStrokeWidth(3.0f), PropertyFactory.circleStrokeColor(Color.rgb(30, 90, 200)));
            style.addLayer(circleLayer);

            CircleLayer selectedLayer = new CircleLayer("privolix-selected", "privolix-points");
            Expression station = Expression.get("id");
            String selectedId = (String) this.selectedIdState.getValue();
            // A null selection is replaced by an empty string so the filter always compares
            // against a string literal. The filter is fixed at load time from whatever id is
            // selected then.
            selectedLayer.setFilter(Expression.equalTo(station, Expression.literal(selectedId == null ? "" : selectedId)));
            selectedLayer.setProperties(PropertyFactory.circleRadius(11.0f), PropertyFactory.circleColor(Color.rgb(233, 189, 88)), PropertyFactory.circleStrokeWidth(3.0f), PropertyFactory.circleStrokeColor(Color.rgb(16, 37, 31)));
            style.addLayer(selectedLayer);

            // Each route marker gets a badge bitmap scaled by the display density and registered
            // under its image name.
            for (RouteMarker entry : (List<RouteMarker>) this.routeMarkers) {
                style.addImage(entry.imageName, BadgeRenderer.render(entry.label, this.context.getResources().getDisplayMetrics().density, this.typeface));
            }

            Layer priceLayer = new SymbolLayer("privolix-prices", "privolix-points");
            Expression filter = Expression.equalTo(Expression.get("kind"), Expression.literal("station"));
            // The filter is set through the native call, after the layer's thread check.
            Layer.checkThread();
            priceLayer.nativeSetFilter(filter.toArray());
            // Each station feature picks its icon by the image name stored in its price_badge
            // property. The offset shifts the icon 24 units upward, and overlap and placement
            // checks are turned off so badges are not dropped for colliding with other symbols.
            Expression color = Expression.get("price_badge");
            PropertyValue[] properties = new PropertyValue[4];
            properties[0] = new PropertyValue("icon-image", color);
            properties[1] = new PropertyValue("icon-offset", new Float[]{0.0f, -24.0f});
            properties[2] = new PropertyValue("icon-allow-overlap", true);
            properties[3] = new PropertyValue("icon-ignore-placement", true);
            priceLayer.setProperties(properties);
            style.addLayer(priceLayer);

            StationSearchParams latitudeSource = this.focusPoint;
            // The centre falls back from the focus point to the first value of the default pair,
            // then to a fixed coordinate. Latitude is clamped to -85 through 85; longitude is not
            // clamped.
            double rawLatitude = latitudeSource != null ? latitudeSource.latitude : (coordinatePair != null ? ((Number)((Object)coordinatePair.first)).doubleValue() : 48.8566);
            double latitude = Ranges.coerceIn(rawLatitude, -85.0, (double)85.0);

            StationSearchParams longitudeSource = this.focusPoint;
            double longitude = longitudeSource != null ? longitudeSource.longitude : (coordinatePair != null ? ((Number)((Object)coordinatePair.second)).doubleValue() : 2.3522);
            org.maplibre.android.geometry.LatLng latLng = new org.maplibre.android.geometry.LatLng(latitude, longitude);
            StationSearchParams zoomSource = this.focusPoint;
            double zoom;
            // With no focus point the zoom is a fixed 10.
            if (zoomSource == null) {
                zoom = 10.0;
            } else {
                double focusLatitude = zoomSource.latitude;
                double radiusKm = zoomSource.radiusKm;
                // Requires a finite latitude from -90 to 90. If Checks.fail returns, the method
                // stops after the source and layers were added but before the camera moves or any
                // state is set.
                if (!(Math.abs(focusLatitude) <= Double.MAX_VALUE) || !(-90.0 <= focusLatitude) || !(focusLatitude <= 90.0)) {
                    Checks.fail("Failed requirement.");
                    return;
                }
                // The radius must be finite and between 0.5 and 100 km. Then 40075 times the
                // cosine of the latitude (floored at 0.05) is divided by 2.5 times the radius. At
                // latitude 0 with 10 km that gives 40075 / 25 = 1603, whose natural log (about
                // 7.38) is divided by LOG_BASE. A larger radius therefore gives a lower zoom.
                if (!(Math.abs(radiusKm) <= Double.MAX_VALUE) || !(0.5 <= radiusKm) || !(radiusKm <= 100.0)) {
                    Checks.fail("Failed requirement.");
                    return;
                }
                // Zoom level derived from the search radius, kept between 2 and 15.
                zoom = Ranges.coerceIn(Math.log(Math.max(0.05, Math.cos(Math.toRadians(focusLatitude))) * 40075.0 / (radiusKm * 2.5)) / MathConstants.LOG_BASE, 2.0, 15.0);
            }

            org.maplibre.android.geometry.LatLng center = latLng;
            CameraPosition cameraPosition = new CameraPosition(center, (double)zoom, -1.0, -1.0, null);
            org.maplibre.android.maps.MapLibreMap map = this.mapView;
            CameraUpdate cameraUpdate = CameraUpdates.newCameraPosition(cameraPosition);
            map.checkThread();
            // The camera move is applied through the map's transform after the map's thread check.
            map.transform.moveCamera(map, cameraUpdate);

            // The loaded style is published only after the camera has moved, and readyState is
            // then set to false.
            this.mapState.setValue(style);
            Boolean falseValue = false;
            this.readyState.setValue(falseValue);
        }
    }
}
