/*
 * Drives the app under Robolectric against BackendServer, whose queue of forced statuses is
 * emptied before every test. The first test works through the screen. A simulated location fix
 * enables search. The map's GeoJSON source, images, layers and the shown text are then checked
 * against the stations read from the JSON data file within the radius. Links, station selection
 * and radius edits are exercised through clicks and the intents they start. The other tests call
 * the search, retry, parser and merge functions directly, block on their coroutines with
 * runBlocking, and check errors, timing and order.
 */
package com.privolix.android;

import static com.privolix.android.Screen.await;
import static com.privolix.android.Screen.buttonStartingWith;
import static com.privolix.android.Screen.clickStartingWith;
import static com.privolix.android.Screen.find;
import static com.privolix.android.Screen.root;
import static com.privolix.android.Screen.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;
import unnamed.AndroidKeyStoreProvider;
import unnamed.FuelStationApiKt;
import unnamed.HttpErrorException;
import unnamed.InvalidResponseException;
import unnamed.ParsedStations;
import unnamed.RetryAfterUtils;
import unnamed.RouteHelpers;
import unnamed.Station;
import unnamed.StationResult;
import unnamed.StationSearchParams;
import unnamed.MutableState;
import unnamed.StateHelpers;

/** J20-J22, J29, J30: nearby stations with prices on the map, their sources and directions. */
@RunWith(RobolectricTestRunner.class)
public class StationSearchTest {
    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        BackendServer.start();
        // Forced answers are queued in static state that outlives a test, so leftover entries
        // would change the next test's responses.
        BackendServer.forcedStatuses().clear();
    }

    static MapView map(View view) {
        return (MapView) find(view, v -> v instanceof MapView);
    }

    static String startedUrl(Activity activity) {
        // Robolectric removes the intent it returns, so each click that opens a link needs its own
        // call to read its own intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void myLocationThenSearchShowsStationsWithPricesSourcesAndDirections() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission is granted after setup but before the location button is clicked, so the
        // request made by that click is allowed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = activity.getSystemService(LocationManager.class);
        // The fix simulated below uses this same provider, so it must be enabled for the app to
        // receive it.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        clickStartingWith(activity, activity.getString(R.string.use_location));
        assertNotNull(buttonStartingWith(activity, activity.getString(R.string.locating)));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.137);
        fix.setLongitude(11.575);
        shadowOf(manager).simulateLocation(fix);
        // Search becomes clickable only once the fix has arrived, so this wait also proves the
        // location was taken up.
        await(() -> buttonStartingWith(activity, activity.getString(R.string.search_stations)).isEnabled());
        clickStartingWith(activity, activity.getString(R.string.search_stations));
        // Reading the map before a station feature appears would see only the location point.
        await(() -> map(root(activity)).getMap().getStyle().getSource("privolix-points").getGeoJson().contains("\"station\""));

        // Expected: the stations of the stand-in's data within the default 10 km, with their diesel price
        Map<String, String> expected = within(10);
        Style style = map(root(activity)).getMap().getStyle();
        String points = style.getSource("privolix-points").getGeoJson();
        assertEquals(expected.size(), stationsShown(activity));
        String screen = shownText(activity);
        for (Map.Entry<String, String> station : expected.entrySet()) {
            // Each feature must carry its id directly followed by its badge name, "price-" plus
            // the id, so the order of these properties matters.
            assertTrue(points.contains("\"id\":\"" + station.getKey() + "\",\"price_badge\":\"price-" + station.getKey() + "\""));
            assertNotNull(style.getImage("price-" + station.getKey()));
            // The list entry for each station ends with " · ", its diesel price and a closing
            // bracket.
            assertTrue(screen.contains(" · " + station.getValue() + "]"));
        }
        assertNotNull(style.getLayer("privolix-prices"));
        CameraPosition camera = map(root(activity)).getMap().getCameraPosition();
        assertEquals(48.137, camera.target.latitude, 1e-9);
        assertEquals(11.575, camera.target.longitude, 1e-9);
        // The expected zoom is log2(cos(latitude) × 40075 / 25). At latitude 48.137, cos ≈ 0.6674,
        // so this is log2(≈1070), about 10.06.
        assertEquals(Math.log(Math.cos(Math.toRadians(48.137)) * 40075.0 / 25.0) / Math.log(2.0), camera.zoom, 1e-9);

        // The data-source card and its links
        assertTrue(screen.contains("Markttransparenzstelle für Kraftstoffe (MTS-K), Tankerkönig, Updated "));
        clickStartingWith(activity, "https://creativecommons.tankerkoenig.de/");
        assertEquals("https://creativecommons.tankerkoenig.de/", startedUrl(activity));
        clickStartingWith(activity, "CC BY 4.0 · MTS-K");
        assertEquals("https://creativecommons.org/licenses/by/4.0/", startedUrl(activity));

        // Choosing a station selects it on the map; its directions open Google Maps
        assertNull(buttonStartingWith(activity, activity.getString(R.string.directions)));
        clickStartingWith(activity, "ARAL Tankstelle");
        // The third element of the selected layer's filter expression is the chosen station's id.
        assertEquals("ed3859f0-9eb5-5ef3-96f0-227e99325fcf", map(root(activity)).getMap().getStyle().getLayer("privolix-selected").getFilter()[2]);
        clickStartingWith(activity, activity.getString(R.string.directions));
        // The destination is the chosen station's latitude and longitude.
        assertEquals("https://www.google.com/maps/dir/?api=1&travelmode=driving&dir_action=navigate&destination=48.1699,11.586", startedUrl(activity));

        // A radius outside 0.5..10 km is refused and the map keeps its camera; 3 km finds only the stations within 3 km
        for (String radius : new String[]{"0.2", "150", "3"}) {
            // Each pass types a radius, saves it and searches. For 0.2 and 150 the invalid-radius
            // message must show. For 3 it must not.
            Screen.type(activity, R.string.search_radius, radius);
            clickStartingWith(activity, activity.getString(R.string.save_settings));
            clickStartingWith(activity, activity.getString(R.string.search_stations));
            // Waiting for search to be enabled again means the attempt, refused or not, has
            // finished before the text is read.
            await(() -> buttonStartingWith(activity, activity.getString(R.string.search_stations)).isEnabled());
            assertEquals(radius.equals("3"), !shownText(activity).contains(activity.getString(R.string.invalid_radius)));
        }
        assertEquals(within(3).size(), stationsShown(activity));
        // A smaller radius must give a larger zoom than the 10 km camera recorded above.
        assertTrue(map(root(activity)).getMap().getCameraPosition().zoom > camera.zoom);
    }

    // The stations of the stand-in's data within km of the search point, with their diesel price
    private static Map<String, String> within(double km) throws Exception {
        Map<String, String> expected = new HashMap<>();
        // The path is relative to the working directory. Each row needs an id, a latitude, a
        // longitude and prices.diesel.
        JSONArray data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/stations.json")), "UTF-8")).getJSONArray("stations");
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            float[] metres = new float[1];
            Location.distanceBetween(48.137, 11.575, row.getDouble("latitude"), row.getDouble("longitude"), metres);
            // The bound is inclusive: a station exactly 10000 m away counts for 10 km.
            if (metres[0] <= km * 1000) {
                expected.put(row.getString("id"), row.getJSONObject("prices").getString("diesel"));
            }
        }
        return expected;
    }

    private static int stationsShown(Activity activity) {
        // The limit of -1 keeps trailing empty pieces, so the number of pieces minus one is always
        // the count of markers, even when the text ends with one. For example, two markers give
        // three pieces.
        return map(root(activity)).getMap().getStyle().getSource("privolix-points").getGeoJson().split("\"kind\":\"station\"", -1).length - 1;
    }

    // Runs the app's station search and waits for it
    private static Object search(double radiusKm, MutableState result) throws Exception {
        MutableState error = StateHelpers.mutableStateOf(null);
        // Searches around the same point as the UI test. The result, error and other states are
        // passed in, and the search is launched in GlobalScope.
        Job job = RouteHelpers.INSTANCE.searchStations(GlobalScope.INSTANCE, new StationSearchParams("https://api.service.example", 48.137, 11.575, radiusKm),
                null, result, StateHelpers.mutableStateOf(null), StateHelpers.mutableStateOf(false), error);
        // Joining the job before reading means the error state holds its final value. The tests
        // compare it with string resource ids, or expect null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
        return error.getValue();
    }

    private static Object fetchWithRetry() throws Exception {
        // Calls the suspend function from Java by handing it runBlocking's continuation. It
        // returns the StationResult, or throws its exception.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                RetryAfterUtils.INSTANCE.fetchWithRetry(new StationSearchParams("https://api.service.example", 48.137, 11.575, 10.0), continuation));
    }

    @Test
    public void radiusRateLimitAndRetryAfter() throws Exception {
        // A radius outside 0.5..10 km sends nothing: the forced answer stays queued
        MutableState result = StateHelpers.mutableStateOf(null);
        // This 500 would be used up by any request. It still being queued after the 25 km search
        // proves nothing was sent.
        BackendServer.forcedStatuses().add("500");
        assertEquals(R.string.invalid_radius, search(25.0, result));
        assertEquals(1, BackendServer.forcedStatuses().size());
        BackendServer.forcedStatuses().clear();
        BackendServer.forcedStatuses().add("429");
        // A 429 yields the rate-limit message and leaves the result state null.
        assertEquals(R.string.rate_limit_error, search(10.0, result));
        assertNull(result.getValue());

        // 503 is retried after Retry-After (longer than the backoff); 429 and a wait past the 20 s budget are not
        BackendServer.forcedStatuses().add("503 2");
        long start = System.nanoTime();
        assertEquals(5, ((StationResult) fetchWithRetry()).stations.size());
        // Five stations arrive only after the retry. At least 2e9 ns elapsed shows the 2 s
        // Retry-After was honoured.
        assertTrue(System.nanoTime() - start >= 2_000_000_000L);
        // Each pair is the forced answer and the expected code of the thrown HttpErrorException.
        for (String[] answer : new String[][]{{"429", "429"}, {"503 30", "503"}}) {
            BackendServer.forcedStatuses().add(answer[0]);
            try {
                fetchWithRetry();
                // Thrown only if no exception came. Since it is not an HttpErrorException, it is
                // not caught below and fails the test.
                throw new AssertionError(answer[0]);
            } catch (HttpErrorException e) {
                assertEquals(answer[1], String.valueOf(e.code));
            }
            // An empty queue shows the single forced answer was used by the one request.
            assertTrue(BackendServer.forcedStatuses().isEmpty());
        }
    }

    // A strict body: one station per id with a diesel price, then the attributions and any more root members
    private static String body(String price, String attributions, String... ids) {
        StringBuilder stations = new StringBuilder();
        for (String id : ids) {
            // Only the first station gets no leading comma. Every station has fixed coordinates, a
            // distance of 900 and one diesel price.
            stations.append(stations.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"country_code\":\"DE\",\"latitude\":48.1,")
                    .append("\"longitude\":11.5,\"distance_meters\":900,\"prices\":[{\"fuel\":\"diesel\",\"price\":\"").append(price)
                    .append("\",\"currency\":\"EUR\",\"unit\":\"litre\",\"freshness\":\"fresh\",\"source_class\":\"official\",")
                    .append("\"updated_at\":\"2026-01-01T00:00:00Z\",\"age_seconds\":60}]}");
        }
        // The attributions text is inserted unescaped, so appending ,"x":1 to it adds an extra
        // root member.
        return "{\"stations\":[" + stations + "],\"attributions\":" + attributions + "}";
    }

    @Test
    public void strictParserRejectionsAndFreeProMerge() {
        String id = "ed3859f0-9eb5-5ef3-96f0-227e99325fcf";
        String sources = "[{\"source_code\":\"de_tankerkoenig\",\"source_name\":\"MTS-K\",\"publisher\":\"T\",\"source_url\":\"https://t.example/\"}]";
        // The body with a valid price parses, and its first row keeps the price text exactly.
        ParsedStations pro = FuelStationApiKt.parseStationsResponse(body("1.659", sources, id), null);
        assertEquals("1.659", pro.getRows().get(0).price.price);
        // A price that is no decimal text, stations without a source, an unknown root member, an id twice (letter case aside)
        for (String bad : new String[]{body("2", sources, id), body("1.659", "[]", id), body("1.659", sources + ",\"x\":1", id),
                body("1.659", sources, id, id.toUpperCase())}) {
            try {
                FuelStationApiKt.parseStationsResponse(bad, null);
                throw new AssertionError(bad);
            } catch (InvalidResponseException expected) {
                // rejected
            }
        }
        // PRO stations first, FREE duplicates dropped, each source once
        Station near = new Station("9865c4e7-81ad-5d2f-b36b-02c5d770d607", "DE", "Shell", null, null, null, null, 48.1, 11.5, 100L);
        Station twin = new Station(id, "DE", "Aral", null, null, null, null, 48.1, 11.5, 900L);
        StationResult merged = FuelStationApiKt.mergeStations(new StationResult(List.of(near, twin), pro.getAttributions()), pro);
        // The parsed station comes first. The other station follows. The second station, a
        // duplicate by id, is dropped.
        assertEquals(List.of(pro.getStations().get(0), near), merged.stations);
        // Both results carry the same attributions, so the merged sources hold that single source
        // once.
        assertEquals(1, merged.sources.size());
    }
}
