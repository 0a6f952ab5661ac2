/*
 * Style-load listener that builds the route map display once a style is ready. It adds GeoJSON
 * sources for the route line, stations and waypoints, with layers for the line, station points, a
 * highlighted selected station, waypoints and price badges. It then moves the camera to the first
 * route coordinate, publishes the style and clears the loading flag. State values are read once,
 * when the style loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;

public final class RouteLayers implements StyleListener {
    public final MapSettings config;
    public final int stationColor;
    public final Response route;
    public final org.maplibre.android.maps.MapLibreMap map;
    public final MutableState routeState;
    public final MutableState prices;
    public final MutableState selectedStationId;
    public final MutableState waypoints;
    public final MutableState priceLabels;
    public final Context context;
    public final Typeface typeface;
    public final MutableState styleHolder;
    public final MutableState loading;

    public RouteLayers(MapSettings config, int stationColor, Response route, org.maplibre.android.maps.MapLibreMap map, MutableState routeState, MutableState prices, MutableState selectedStationId, MutableState waypoints, MutableState priceLabels, Context context, Typeface typeface, MutableState styleHolder, MutableState loading) {
        this.config = config;
        this.stationColor = stationColor;
        this.route = route;
        this.map = map;
        this.routeState = routeState;
        this.prices = prices;
        this.selectedStationId = selectedStationId;
        this.waypoints = waypoints;
        this.priceLabels = priceLabels;
        this.context = context;
        this.typeface = typeface;
        this.styleHolder = styleHolder;
        this.loading = loading;
    }

    @Override
    public final void onStyleLoaded(org.maplibre.android.maps.Style style) throws JSONException {
        style.getClass();
        // When config.released is true nothing is built, and styleHolder and loading stay
        // unchanged.
        if (this.config.released) return;
        // Rebuild route + stations source.
        Response response = (Response) this.routeState.getValue();
        Map map = (Map) this.prices.getValue();
        // Dereferencing both values makes a null route or price map fail here, before any source
        // is added.
        response.getClass();
        map.getClass();
        // Each pair is written longitude first, as GeoJSON positions require.
        JSONArray coordinates = new JSONArray();
        for (CoordinatePair coord : (List<CoordinatePair>) response.coordinates) {
            double lng = ((Number) coord.longitude).doubleValue();
            double lat = ((Number) coord.latitude).doubleValue();
            coordinates.put(new JSONArray().put(lng).put(lat));
        }
        JSONObject routeLine = new JSONObject()
                .put("type", "Feature")
                .put("properties", new JSONObject())
                .put("geometry", new JSONObject()
                        .put("type", "LineString")
                        .put("coordinates", coordinates));
        JSONObject sourcePayload = new JSONObject()
                .put("route", routeLine)
                .put("stations", new JSONObject(ListUtils.toStationsJson(response, map)));
        // The payload is serialized and reparsed, and its route and stations parts are then pulled
        // out by key for separate sources.
        JSONObject sourceJson = new JSONObject(Objects.requireNonNull(sourcePayload.toString()));
        // Layers find this source by the id "privolix-route", so the two strings must stay equal.
        style.addSource(new GeoJsonSource("privolix-route", sourceJson.getJSONObject("route").toString()));

        LineLayer routeLayer = new LineLayer();
        routeLayer.initialize("privolix-route-line", "privolix-route");
        // The line is blue, rgb(30, 90, 200), and 5 wide.
        routeLayer.setProperties(new PaintProperty("line-color", ColorUtils.colorToRgbaString(Color.rgb(30, 90, 200))),
                new PaintProperty("line-width", 5.0f));
        style.addLayer(routeLayer);

        // The stations source feeds three layers: station points, the selected highlight and the
        // price badges.
        style.addSource(new GeoJsonSource("privolix-route-stations", sourceJson.getJSONObject("stations").toString()));

        Layer stationPoints = new CircleLayer("privolix-route-station-points", "privolix-route-stations");
        stationPoints.setProperties(PropertyFactory.circleRadius(7.0f),
                PropertyFactory.circleColor(this.stationColor),
                PropertyFactory.circleStrokeWidth(2.0f),
                PropertyFactory.circleStrokeColor(Color.WHITE));
        style.addLayer(stationPoints);

        CircleLayer selectedPoints = new CircleLayer("privolix-route-selected", "privolix-route-stations");
        Expression idExpr = Expression.get("id");
        String selectedStationId = (String) this.selectedStationId.getValue();
        // A null selection becomes the empty string, so the filter literal is never null.
        if (selectedStationId == null) selectedStationId = "";
        selectedPoints.setFilter(Expression.eq(idExpr, Expression.literal(selectedStationId)));
        selectedPoints.setProperties(PropertyFactory.circleRadius(10.0f),
                PropertyFactory.circleColor(Color.rgb(233, 189, 88)),
                PropertyFactory.circleStrokeWidth(2.0f),
                PropertyFactory.circleStrokeColor(Color.WHITE));
        // Added after the station points, so the larger highlight circle draws above them.
        style.addLayer(selectedPoints);

        // Every waypoint becomes one Point feature in a FeatureCollection, drawn white with a blue
        // outline.
        JSONArray waypointFeatures = new JSONArray();
        for (CoordinatePair waypoint : (List<CoordinatePair>) this.waypoints.getValue()) {
            double lng = ((Number) waypoint.longitude).doubleValue();
            double lat = ((Number) waypoint.latitude).doubleValue();
            waypointFeatures.put(new JSONObject()
                    .put("type", "Feature")
                    .put("properties", new JSONObject())
                    .put("geometry", new JSONObject()
                            .put("type", "Point")
                            .put("coordinates", new JSONArray().put(lng).put(lat))));
        }
        JSONObject waypointCollection = new JSONObject()
                .put("type", "FeatureCollection")
                .put("features", waypointFeatures);
        style.addSource(new GeoJsonSource("privolix-route-waypoints", waypointCollection.toString()));

        Layer waypointPoints = new CircleLayer("privolix-route-waypoint-points", "privolix-route-waypoints");
        waypointPoints.setProperties(PropertyFactory.circleRadius(6.0f),
                PropertyFactory.circleColor(Color.WHITE),
                PropertyFactory.circleStrokeWidth(3.0f),
                PropertyFactory.circleStrokeColor(Color.rgb(30, 90, 200)));
        style.addLayer(waypointPoints);

        // Each badge is rendered at the screen density and registered under its imageName. Station
        // features name their badge through the price_badge property, which icon-image looks up
        // among these images.
        for (RouteMarker label : (List<RouteMarker>) this.priceLabels.getValue()) {
            float density = this.context.getResources().getDisplayMetrics().density;
            Bitmap bitmap = BadgeRenderer.render(label.label, density, this.typeface);
            style.addImage(label.imageName, bitmap);
        }

        Layer priceLabels = new SymbolLayer("privolix-route-prices", "privolix-route-stations");
        // The offset of -24 lifts badges above their points, and the overlap and placement flags
        // keep colliding badges visible.
        priceLabels.setProperties(new LayoutProperty("icon-image", Expression.get("price_badge")),
                new LayoutProperty("icon-offset", new Float[]{0.0f, -24.0f}),
                new LayoutProperty("icon-allow-overlap", Boolean.TRUE),
                new LayoutProperty("icon-ignore-placement", Boolean.TRUE));
        style.addLayer(priceLabels);

        // The camera start comes from the constructor's route, not from routeState.
        CoordinatePair start = (CoordinatePair) CollectionUtils.first(this.route.coordinates);
        // Latitude is clamped to plus or minus 85, so 89.0 becomes 85.0; the camera zoom is 5.0.
        double lat = Ranges.clamp(((Number) start.latitude).doubleValue(), -85.0, 85.0);
        double lng = ((Number) start.longitude).doubleValue();
        CameraPosition camera = new CameraPosition(new LatLng(lat, lng), 5.0, -1.0, -1.0, null);
        org.maplibre.android.maps.MapLibreMap targetMap = this.map;
        targetMap.getClass();
        CameraMove update = JsonReader.toCameraUpdate(camera);
        // The thread check runs before the camera moves.
        targetMap.checkThread();
        targetMap.transform.moveCamera(targetMap, update);

        // These run last, so an exception anywhere above leaves the style unpublished and loading
        // unchanged.
        this.styleHolder.setValue(style);
        this.loading.setValue(false);
    }
}
