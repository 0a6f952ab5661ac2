/*
 * Tests route planning against BackendServer. UI tests sign in with Google, type the start, stop
 * and destination, and poll until a MapView style carries the route line, its stations and price
 * images. The other tests call the planning code directly: request validation, polling of a plan
 * answered with 202 until it is ready or past its deadline, and the geometry that finds a
 * station's segment and splices a detour through it. The Kotlin suspend functions are driven from
 * Java through runBlocking.
 */
package com.privolix.android;

import static android.os.Looper.getMainLooper;
import static com.privolix.android.Screen.all;
import static com.privolix.android.Screen.root;
import static com.privolix.android.Screen.shown;
import static com.privolix.android.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.BackendServer;
import unnamed.*;

/** J23-J26, J40: a route with fuel stops planned from typed addresses, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {
    private static final String SERVER = "https://api.service.example";
    /**
     * The id of the station Autohof Ingolstadt Nord in the server's data. It names both the
     * station's GeoJSON feature and its price image.
     */
    private static final String AUTOHOF = "d4e04dc0-f7b4-5289-805b-77bbcb2840b7";

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        BackendServer.start();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking blocks the test thread until the suspending lambda finishes and returns its
        // result, cast to T.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    // Signs in with Google at the stand-in; StartupTask stores the session as the finalize step does
    private static MainActivity signedIn() throws Exception {
        // The activity is built first so that the store and StartupTask can use it as their
        // context. The Google attempt is started directly at the server, and its id, secret, nonce
        // and expiry are copied into the PendingAuth.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeAuthApi api = new NativeAuthApi(0, SERVER);
        EmailAuthStart start = await((scope, c) -> api.startGoogleAuth(c));
        PendingAuth pending = new PendingAuth(SERVER, "sign_in", "google", start.attemptId, start.attemptSecret, null, start.nonce,
                start.expiresAt, "started", null, null, null, null);
        NativeAuthStore store = new NativeAuthStore(activity);
        await((scope, c) -> new StartupTask(activity, null, new Factory(new SyncScope()), new AddressSource(), pending, null, store, null, null)
                .invoke(-1L, 0L, c));
        return activity;
    }

    private static void click(MainActivity activity, String label) {
        Button button = Screen.button(activity, label);
        if (button == null) {
            // The failure message lists every text shown, so a renamed or missing label is easy to
            // spot.
            fail("no button " + label + " in " + shown(activity));
        }
        assertTrue(label, Screen.click(button));
    }

    // Lets IO and the main looper (with its clock, for the plan's Retry-After wait) run until found
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        // Up to 400 rounds of a 50 ms real sleep plus 100 ms of main-looper clock: about 20 s real
        // and 40 s of looper time. A value counts as found when it is non-null and not FALSE, so
        // Boolean suppliers serve as conditions.
        for (int i = 0; i < 400; i++) {
            T value = found.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }

    // The route map's style, once its line holds the given [longitude, latitude]
    private static Style routeWith(MainActivity activity, String point) throws InterruptedException {
        return waitFor(() -> {
            for (MapView map : all(root(activity), MapView.class)) {
                Style style = map.getMap().getStyle();
                // The match is on the GeoJSON text, so the point must be written exactly as it is
                // serialized, in longitude, latitude order without spaces.
                if (style != null && style.getSource("privolix-route") != null && style.getSource("privolix-route").getGeoJson().contains(point)) {
                    return style;
                }
            }
            return null;
        });
    }

    private static void plan(MainActivity activity, String start, String stop, String destination) {
        type(activity, R.string.route_start, start);
        type(activity, R.string.route_stop, stop);
        type(activity, R.string.route_destination, destination);
        // The plan button reads all three fields, so they must be typed first.
        click(activity, activity.getString(R.string.plan_route));
    }

    @Test
    public void typedAddressesPlanARouteWithStationsAndAStationStop() throws Exception {
        MainActivity activity = signedIn();
        plan(activity, "Marienplatz München", "Ingolstadt", "Nürnberg");
        // Waiting for this point, the geocoded stop, ensures the route was planned through the
        // stop and not straight to the destination.
        Style style = routeWith(activity, "[11.425,48.7637]");
        String line = new JSONObject(style.getSource("privolix-route").getGeoJson()).getJSONObject("geometry").getString("coordinates");
        // The line must start at the geocoded start and end at the geocoded destination, both in
        // [longitude, latitude] order.
        assertTrue(line, line.startsWith("[[11.5755,48.1374]") && line.endsWith("[11.0775,49.4539]]"));
        assertTrue(style.getSource("privolix-route-stations").getGeoJson().contains(AUTOHOF));
        assertNotNull(style.getImage("route-price-" + AUTOHOF));
        String stop = activity.getString(R.string.add_stop, "Autohof Ingolstadt Nord");
        assertTrue(shown(activity).stream().anyMatch(text -> text.startsWith("Autohof Ingolstadt Nord · ")));
        assertTrue(shown(activity).contains("[" + stop + "]"));
        // The header collapses the route's stations and expands them again
        String title = activity.getString(R.string.route_title) + " ";
        // The header's button label is the route title, a space, and then collapse or expand.
        click(activity, title + activity.getString(R.string.collapse));
        assertFalse(shown(activity).contains("[" + stop + "]"));
        click(activity, title + activity.getString(R.string.expand));
        // The station becomes a stop: the route is planned again through it
        click(activity, stop);
        // Replanning through the station produces a line that contains a point next to the
        // station.
        routeWith(activity, "[11.427,48.768]");
        assertFalse(shown(activity).contains(activity.getString(R.string.local_detour_error)));
    }

    @Test
    public void addressErrorsAndAnEmptyStartAtTheDevicePosition() throws Exception {
        MainActivity activity = signedIn();
        // The stop is empty and the destination cannot be geocoded, so address_not_found is shown.
        plan(activity, "Marienplatz", "", "Atlantis 12");
        String notFound = activity.getString(R.string.address_not_found);
        waitFor(() -> shown(activity).contains(notFound));
        // The start given as coordinates equals the geocoded stop after it
        plan(activity, "48.1374, 11.5755", "Marienplatz", "Nürnberg");
        String twice = activity.getString(R.string.invalid_route_input);
        waitFor(() -> shown(activity).contains(twice));
        // No destination, or no start without a device position: nothing is searched
        plan(activity, "Marienplatz", "", "");
        // These refusals come before any search, so they are checked at once without waiting.
        assertTrue(shown(activity).contains(activity.getString(R.string.enter_address)));
        plan(activity, "", "", "Nürnberg");
        assertTrue(shown(activity).contains(activity.getString(R.string.enter_address)));
        // Once the device position is known, an empty start is that position
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(activity, activity.getString(R.string.use_location));
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.1402);
        here.setLongitude(11.5586);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        shadowOf(getMainLooper()).idle();
        click(activity, activity.getString(R.string.plan_route));
        // The leading "[[" requires this position to be the first coordinate of the line.
        routeWith(activity, "[[11.5586,48.1402]");
    }

    private static RoutePlanRequest request(double latitude) {
        // The second point is the Ingolstadt position used elsewhere in this class. Passing a
        // different start latitude makes each call a separate request.
        return RouteHelpersKt.buildRouteRequest(Arrays.asList(new GeoPosition(latitude, 11.5755, 0f), new GeoPosition(48.7637, 11.425, 0f)),
                "diesel", "6.5", "400", "40", "fastest", true);
    }

    @Test
    public void planRequestIsCheckedAndPolledUntilReadyOrItsDeadline() throws Exception {
        MainActivity activity = signedIn();
        String token = new NativeAuthStore(activity).loadState().sessionToken;
        // A single point, or a setting out of its range (consumption 0), makes no request
        GeoPosition munich = new GeoPosition(48.1374, 11.5755, 0f);
        for (List<GeoPosition> points : Arrays.asList(Collections.singletonList(munich), Arrays.asList(munich, new GeoPosition(49.0, 11.0, 0f)))) {
            try {
                // The single-point list keeps a valid consumption and the two-point list gets "0".
                // Each must throw on its own rule.
                RouteHelpersKt.buildRouteRequest(points, "diesel", points.size() == 1 ? "6.5" : "0", "400", "40", "fastest", true);
                fail();
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
        // "preparing" (202) is announced with its wait and asked again until the plan is ready
        List<Integer> waits = new ArrayList<>();
        // The callback is given the announced wait for each 202 answer. A list of exactly [1]
        // means one "preparing" answer with a 1 s wait before the plan was ready.
        Response plan = await((scope, c) -> FuelStationApiKt.fetchRoutePlan(SERVER, request(48.1374), token, (seconds, k) -> waits.add(seconds), c));
        assertEquals(Collections.singletonList(1), waits);
        assertEquals(new CoordinatePair(11.5755, 48.1374), plan.coordinates.get(0));
        // Past the 12-minute deadline the next poll is not sent
        try {
            // The callback moves Robolectric's system clock 13 minutes ahead, past the 12-minute
            // deadline. The next poll is therefore not sent and RouteTimeoutException ends the
            // call.
            await((scope, c) -> FuelStationApiKt.fetchRoutePlan(SERVER, request(48.1402), token, (seconds, k) -> {
                ShadowSystemClock.advanceBy(Duration.ofMinutes(13));
                return kotlin.Unit.INSTANCE;
            }, c));
            fail();
        } catch (RouteTimeoutException expected) {
            // given up
        }
    }

    private static Response route(double km, List<CoordinatePair> line) {
        // Every Response field apart from the distance and the line is fixed.
        return new Response(km, 9000, 14.0, line, Collections.<SearchResult>emptyList(), Collections.emptyList(), null, false, null, null, null);
    }

    @Test
    public void routeGeometryFindsNearestSegmentAndDetourLegs() throws Exception {
        // A line due north along longitude 0: (0,0) → (0,1) → (0,2)
        List<CoordinatePair> line = Arrays.asList(new CoordinatePair(0.0, 0.0), new CoordinatePair(0.0, 1.0), new CoordinatePair(0.0, 2.0));
        ArrayList<Double> distances = AppHelpers.computeCumulativeDistances(line);
        // One degree of latitude on a sphere of radius 6371 km is 111.195 km, so the cumulative
        // distances are 0, 111.195 and 222.39.
        assertEquals(111.195, distances.get(1), 0.01);
        assertEquals(222.39, distances.get(2), 0.02);
        CoordinatePair station = new CoordinatePair(0.01, 1.5);
        BestSegment nearest = AppHelpers.findNearestSegment(station, line, 0, distances);
        // The station lies beside the segment from (0,1) to (0,2), halfway along it and about
        // 1.113 km off. Its position along the route is 111.195 + 0.5 × 111.195 = 166.79 km.
        assertEquals(1, nearest.getIndex());
        assertEquals(0.5, nearest.getFraction(), 1e-6);
        assertEquals(1.113, nearest.getDistance(), 0.001);
        assertEquals(166.79, nearest.getPosition(), 0.01);
        // The detour leaves the line twice the station's distance (2.226 km) before it and rejoins as far after
        Response route = route(222.39, line);
        ArrayList<AddressEntry> stops = new ArrayList<>(Arrays.asList(new AddressEntry("A", new GeoPosition(0.0, 0.0, 0f), null),
                new AddressEntry("B", new GeoPosition(2.0, 0.0, 0f), null)));
        RouteBuilder.Detour detour = new RouteBuilder(route, stops, station).build();
        assertEquals(0, detour.startIndex);
        // 2.226 km is about 0.02 degrees of latitude, so the detour leaves the line near latitude
        // 1.48 and rejoins it near 1.52.
        assertEquals(1.5 - 2.226 / 111.195, ((Number) detour.detourStart.latitude).doubleValue(), 1e-4);
        assertEquals(1.5 + 2.226 / 111.195, ((Number) detour.detourEnd.latitude).doubleValue(), 1e-4);
        // The leg through the station replaces the skipped part; a leg that misses the detour's ends is refused
        List<CoordinatePair> through = Arrays.asList(detour.detourStart, station, detour.detourEnd);
        Response leg = route(5.0, through);
        SearchResult chosen = new SearchResult(new Station("s1", "DE", "S", null, null, null, null, 1.5, 0.01, 0L),
                new FuelPrice("diesel", "1.799", 1_799_000L, "EUR", "l", null, null, null, "fresh", "other"), null, null, null, false, null);
        // The splice keeps the points before the detour, inserts the leg and resumes with the
        // points after it.
        Response spliced = new RouteUpdate(route, null, leg, detour, chosen).build();
        assertEquals(Arrays.asList(line.get(0), line.get(1), detour.detourStart, station, detour.detourEnd, line.get(2)), spliced.coordinates);
        // The new distance is 222.39 − 4.452 for the skipped part + 5.0 for the leg = 222.938 km.
        assertEquals(222.39 - 4.452 + 5.0, spliced.distanceKm, 0.01);
        assertEquals(Collections.singletonList(chosen), spliced.stations);
        // This leg starts at the line's first point and ends at the station, matching neither end
        // of the detour, so the update gives null.
        assertNull(new RouteUpdate(route, null, route(5.0, Arrays.asList(line.get(0), station)), detour, chosen).build());
        // A station 33 km off the line is no detour: the loader shows local_detour_error
        RouteRepository shown = new RouteRepository();
        shown.beginSession(5L);
        await((scope, c) -> new RouteLoader(shown, new CoordinatePair(0.3, 1.5), SERVER, "diesel", "6.5", "400", "40", "fastest",
                new Credentials(SERVER, "", null), stops, chosen, () -> null, () -> null, () -> null, route, stops, 5L, () -> 5L, 1000L).load(c));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.local_detour_error), shown.detourError.getValue());
    }
}
