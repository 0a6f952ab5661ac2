package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.camera.CameraPosition;

public final class StationMap {
    private StationMap() {
    }

    /**
     * The station map: the title, a map whose style gets the search centre, the stations (with a
     * price badge for each id in badges, whose value is the badge text) and the stops
     * (StationMapStyler, rebuilt when any of them changes), then one line per station with its
     * distance and badge text; a tap on it selects the station (onToggle gets its id, extra is the
     * selected id) and the selected one gets a directions button. A tap on the map picks the map's
     * centre (handler gets the GeoPosition and no label).
     */
    public static void show(StationSearchParams params, StationResult result, String title, String extra, Map badges, CoordinatePair center, boolean hasGeometry,
            List stopLocations, GeoPosition origin, Function2 handler, Function1 onToggle, Composer composer, int changed) {
        UiComposer ui = (UiComposer) composer;
        if (title != null) {
            ui.text(title, null, 0L, null);
        }
        RouteMap.MapHolder holder = RouteMap.MapHolder.remember(composer, ui.context);
        List<Object> key = Arrays.asList(params, result, badges, center, stopLocations, extra);
        if (!key.equals(holder.key)) {
            holder.key = key;
            MapSettings settings = holder.renew();
            List<RouteMarker> markers = new ArrayList<>();
            if (badges != null) {
                for (Object entry : badges.entrySet()) {
                    Map.Entry badge = (Map.Entry) entry;
                    markers.add(new RouteMarker(GeoJsonBuilder.badgeName((String) badge.getKey()), String.valueOf(badge.getValue())));
                }
            }
            org.maplibre.android.maps.MapLibreMap map = holder.view.getMap();
            map.setStyle("privolix-stations", new StationMapStyler(settings, params, result, badges, center, Color.rgb(22, 122, 84), markers, map,
                    new SnapshotMutableState(stopLocations), new SnapshotMutableState(extra), ui.context, Typeface.DEFAULT, new SnapshotMutableState(null), new SnapshotMutableState(Boolean.TRUE)));
            holder.view.setOnClickListener(view -> {
                CameraPosition camera = map.getCameraPosition();
                if (camera != null && camera.target != null) {
                    handler.invoke(new GeoPosition(camera.target.latitude, camera.target.longitude, 0.0f), null);
                }
            });
        }
        ui.emit(holder.attach(ui));
        for (Station station : result.stations) {
            Object badge = badges == null ? null : badges.get(station.id);
            ui.button((Function0) () -> onToggle.invoke(station.id), true, String.format(Locale.ROOT, "%s · %.1f km", RouteMap.stationLabel(station),
                    station.distanceMeters / 1000.0) + (badge == null ? "" : " · " + badge), null);
            if (station.id.equals(extra)) {
                ui.button(new OpenMapLinkAction(station, ui.context, 0), true, ui.context.getString(com.privolix.android.R.string.directions), null);
            }
        }
    }
}
