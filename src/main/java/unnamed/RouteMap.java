package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.MapView;

/**
 * The route map of the route panel (MapHolder below is shared with the station map, StationMap).
 */
public final class RouteMap {
    private RouteMap() {
    }

    /**
     * The route map: the title (the live one when given), a map whose style gets the route line,
     * the stations along it with price badges and the stops (coordinates, (longitude, latitude)
     * pairs) through RouteLayers, a line with the totals, one line per station with its price and,
     * when onSubmit is given, an address field whose text is submitted with the search button.
     * The style is rebuilt when the route or the stops change.
     */
    public static void show(Response route, String title, String liveTitle, List coordinates, boolean hasGeometry, GeoPosition origin, Function1 onSubmit,
            boolean autoFit, Function1 onTab, Function2 handler, Composer composer, int changed, int mask) {
        UiComposer ui = (UiComposer) composer;
        Context context = ui.context;
        String heading = liveTitle != null ? liveTitle : title;
        if (heading != null) {
            ui.text(heading, null, 0L, null);
        }
        MapHolder holder = MapHolder.remember(composer, context);
        List<Object> key = Arrays.asList(route, coordinates, hasGeometry);
        if (!key.equals(holder.key)) {
            holder.key = key;
            MapSettings settings = holder.renew();
            if (hasGeometry && route.coordinates.size() >= 2) {
                // One badge image per route station, named after the station id.
                Map<String, String> badges = new HashMap<>();
                List<RouteMarker> labels = new ArrayList<>();
                for (SearchResult result : route.stations) {
                    String image = "route-price-" + result.station.id;
                    badges.put(result.station.id, image);
                    labels.add(new RouteMarker(image, result.price.price));
                }
                org.maplibre.android.maps.MapLibreMap map = holder.view.getMap();
                map.setStyle("privolix-route", new RouteLayers(settings, Color.rgb(22, 122, 84), route, map, new SnapshotMutableState(route),
                        new SnapshotMutableState(badges), new SnapshotMutableState(null), new SnapshotMutableState(coordinates), new SnapshotMutableState(labels), context,
                        Typeface.DEFAULT, new SnapshotMutableState(null), new SnapshotMutableState(Boolean.TRUE)));
            }
        }
        ui.emit(holder.attach(ui));
        ui.text(String.format(Locale.ROOT, "%.1f km · %d min", route.distanceKm, route.durationSeconds / 60), null, 0L, null);
        for (SearchResult result : route.stations) {
            ui.text(stationLabel(result.station) + " · " + result.price.price + " " + result.price.currency, null, 0L, null);
        }
        if (onSubmit != null) {
            LinearLayout row = new LinearLayout(context);
            if (holder.input == null) {
                holder.input = new EditText(context);
            }
            detach(holder.input);
            row.addView(holder.input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            Button search = new Button(context);
            search.setText(android.R.string.search_go);
            EditText input = holder.input;
            search.setOnClickListener(view -> onSubmit.invoke(input.getText().toString()));
            row.addView(search);
            ui.emit(row);
        }
    }

    // Name, else brand, else address, else id.
    static String stationLabel(Station station) {
        return station.name != null ? station.name : station.brand != null ? station.brand : station.address != null ? station.address : station.id;
    }

    static void detach(android.view.View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The remembered map of one map composable: its placeholder view, the release flag of the
     * style callback in use (set when the style is replaced or the composable leaves), the inputs
     * the style was built from, and the address field.
     */
    public static final class MapHolder implements RememberObserver {
        public final MapView view;
        public MapSettings settings = new MapSettings();
        public Object key;
        public EditText input;

        MapHolder(Context context) {
            this.view = new MapView(context);
            this.view.setBackgroundColor(Color.rgb(226, 234, 226));
        }

        static MapHolder remember(Composer composer, Context context) {
            Object value = composer.rememberedValue();
            if (value == ComposerConstants.Empty) {
                value = new MapHolder(context);
                composer.updateRememberedValue(value);
            }
            return (MapHolder) value;
        }

        // Releases the style callback in use and gives the flag of the next one.
        MapSettings renew() {
            this.settings.released = true;
            this.settings = new MapSettings();
            return this.settings;
        }

        // The map view, detached from the previous pass and sized for the panel.
        MapView attach(UiComposer ui) {
            detach(this.view);
            this.view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ui.px(240.0f)));
            return this.view;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            this.settings.released = true;
        }

        @Override
        public void onAbandoned() {
            this.settings.released = true;
        }
    }
}
