// Stand-in for the app's backend: stations and prices from data/stations.json, nearby searches
// and route plans computed from the request.
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

public final class Stations {
    public static final List<String> FUEL_TYPES = List.of("gasoline_e5", "gasoline_e10", "gasoline_95",
            "gasoline_98", "diesel", "premium_diesel", "lpg", "cng", "lng", "e85", "hydrogen", "adblue");

    // One station of the data file; age is how many minutes ago its prices were reported.
    public static final class Station {
        public String id;
        public String country;
        public String source;
        public Map<String, Object> row;
        public double lat;
        public double lon;
        public long ageMinutes;
        public Map<String, Object> prices;
    }

    public final List<Station> stations = new ArrayList<>();
    public final Map<String, Map<String, Object>> sources = new LinkedHashMap<>();
    // Plans already asked for once (bearer + body): the first ask answers 202 "preparing".
    private final Set<String> preparedPlans = ConcurrentHashMap.newKeySet();

    @SuppressWarnings("unchecked")
    Stations(File file) {
        try {
            Map<String, Object> data = Json.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Object item : (List<Object>) data.get("sources")) {
                Map<String, Object> source = (Map<String, Object>) item;
                sources.put((String) source.get("source_code"), source);
            }
            for (Object item : (List<Object>) data.get("stations")) {
                Map<String, Object> row = (Map<String, Object>) item;
                Station station = new Station();
                station.id = (String) row.get("id");
                station.country = (String) row.get("country_code");
                station.source = (String) row.get("source");
                station.lat = ((Number) row.get("latitude")).doubleValue();
                station.lon = ((Number) row.get("longitude")).doubleValue();
                station.ageMinutes = ((Number) row.get("age_minutes")).longValue();
                station.prices = (Map<String, Object>) row.get("prices");
                station.row = row;
                stations.add(station);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    // Great-circle distance in metres.
    public static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String unit(String fuel) {
        return fuel.equals("cng") || fuel.equals("lng") || fuel.equals("hydrogen") ? "kilogram" : "litre";
    }

    // Up to an hour old is fresh, up to a day aging, older stale.
    private static String freshness(long ageMinutes) {
        return ageMinutes <= 60 ? "fresh" : ageMinutes <= 24 * 60 ? "aging" : "stale";
    }

    private static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS);
    }

    // A price object as the client reads it; without a timestamp it is a placeholder of unknown age.
    private static Map<String, Object> price(Station station, String fuel, Instant now, boolean placeholder) {
        Map<String, Object> price = Json.obj("fuel", fuel, "price", station.prices.get(fuel), "currency", "EUR",
                "unit", unit(fuel));
        if (placeholder) {
            price.put("freshness", "unknown");
            price.put("source_class", "other");
        } else {
            price.put("freshness", freshness(station.ageMinutes));
            price.put("source_class", "official");
            price.put("updated_at", now.minusSeconds(station.ageMinutes * 60).toString());
            price.put("age_seconds", station.ageMinutes * 60);
        }
        return price;
    }

    private Map<String, Object> stationJson(Station station, long distanceMeters) {
        Map<String, Object> json = Json.obj("id", station.id, "country_code", station.country);
        for (String key : new String[]{"name", "brand", "address_line", "postal_code", "locality"}) {
            json.put(key, station.row.get(key));
        }
        json.put("latitude", station.lat);
        json.put("longitude", station.lon);
        json.put("distance_meters", distanceMeters);
        return json;
    }

    // The data sources of the given stations, each with the time of its newest report.
    private List<Object> attributions(List<Station> used, Instant now) {
        Map<String, Long> newest = new LinkedHashMap<>();
        for (Station station : used) {
            newest.merge(station.source, station.ageMinutes, Math::min);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : newest.entrySet()) {
            Map<String, Object> source = sources.get(entry.getKey());
            list.add(Json.obj("source_code", entry.getKey(), "source_name", source.get("source_name"),
                    "publisher", source.get("publisher"), "source_url", source.get("source_url"),
                    "data_updated_at", now.minusSeconds(entry.getValue() * 60).toString()));
        }
        return list;
    }

    // The MITECO data time (Madrid local time) when Spanish stations are in the answer.
    private static String mitecoFecha(List<Station> used, Instant now) {
        long newest = Long.MAX_VALUE;
        for (Station station : used) {
            if ("es_miteco".equals(station.source)) {
                newest = Math.min(newest, station.ageMinutes);
            }
        }
        return newest == Long.MAX_VALUE ? null : DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
                .withZone(ZoneId.of("Europe/Madrid")).format(now.minusSeconds(newest * 60));
    }

    // Stations within radius_km of lat/lon, nearest first, at most `limit` (and at most maxLimit).
    public Res nearby(Req req, int maxLimit, boolean freeRadius) {
        double lat = req.number("lat", -90, 90);
        double lon = req.number("lon", -180, 180);
        double radiusKm = freeRadius ? req.number("radius_km", 0.5, 10) : req.number("radius_km", 0.1, 50);
        int limit = (int) Math.min(maxLimit, req.number("limit", 1, maxLimit));
        List<Station> found = new ArrayList<>();
        Map<Station, Long> distance = new LinkedHashMap<>();
        for (Station station : stations) {
            double metres = haversine(lat, lon, station.lat, station.lon);
            if (metres <= radiusKm * 1000) {
                found.add(station);
                distance.put(station, Math.round(metres));
            }
        }
        found.sort(Comparator.comparing(distance::get));
        if (found.size() > limit) {
            found = found.subList(0, limit);
        }
        Instant now = now();
        List<Object> list = new ArrayList<>();
        for (Station station : found) {
            Map<String, Object> json = stationJson(station, distance.get(station));
            List<Object> prices = new ArrayList<>();
            for (String fuel : station.prices.keySet()) {
                prices.add(price(station, fuel, now, false));
            }
            json.put("prices", prices);
            list.add(json);
        }
        return new Res(200, Json.obj("stations", list, "attributions", attributions(found, now)))
                .header("X-PrivoLix-MITECO-Fecha", mitecoFecha(found, now));
    }

    private static double[] point(Object value, String key) {
        if (!(value instanceof Map)) {
            throw new Fail(400, "invalid_" + key);
        }
        Map<?, ?> map = (Map<?, ?>) value;
        return new double[]{BackendServer.number(map.get("latitude"), key, -90, 90),
                BackendServer.number(map.get("longitude"), key, -180, 180)};
    }

    private static boolean inGermany(double lat, double lon) {
        return lat >= 47.2 && lat <= 55.1 && lon >= 5.8 && lon <= 15.1;
    }

    // A route plan: a line through origin, waypoints and destination, its length, time and fuel,
    // and the stations along it that sell the requested fuel.
    @SuppressWarnings("unchecked")
    public Res routePlan(Req req, boolean hasTankerkoenigKey) {
        Map<String, Object> body = req.json();
        List<double[]> stops = new ArrayList<>();
        stops.add(point(body.get("origin"), "origin"));
        Object waypoints = body.get("waypoints");
        if (!(waypoints instanceof List) || ((List<Object>) waypoints).size() > 10) {
            throw new Fail(400, "invalid_waypoints");
        }
        for (Object waypoint : (List<Object>) waypoints) {
            stops.add(point(waypoint, "waypoints"));
        }
        stops.add(point(body.get("destination"), "destination"));
        String fuel = BackendServer.text(body, "fuel_type", 32);
        if (!FUEL_TYPES.contains(fuel)) {
            throw new Fail(400, "invalid_fuel_type");
        }
        double consumption = BackendServer.number(body.get("consumption_l_per_100km"), "consumption_l_per_100km", 0.1, 100);
        double range = BackendServer.number(body.get("range_remaining_km"), "range_remaining_km", 0, 10000);
        if (!(body.get("include_stations") instanceof Boolean)) {
            throw new Fail(400, "invalid_include_stations");
        }
        BackendServer.text(body, "route_mode", 32);
        boolean corridor = "corridor".equals(body.get("station_scope"));

        // The first ask for a plan starts preparing it; the client asks again after Retry-After.
        if (preparedPlans.add(req.bearer + "|" + req.body)) {
            return new Res(202, Json.obj("status", "preparing")).header("Retry-After", "1");
        }

        // The line: each leg cut into pieces of at most about 5 km; the stops are kept exactly.
        List<double[]> line = new ArrayList<>();
        line.add(stops.get(0));
        double totalKm = 0;
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1);
            double[] b = stops.get(i);
            double legKm = haversine(a[0], a[1], b[0], b[1]) / 1000;
            totalKm += legKm;
            int pieces = (int) Math.max(1, Math.min(200, Math.ceil(legKm / 5)));
            for (int p = 1; p <= pieces; p++) {
                double t = (double) p / pieces;
                line.add(p == pieces ? b : new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t});
            }
        }
        if (totalKm < 0.01) {
            throw new Fail(422, "route_not_found");
        }
        List<Object> coordinates = new ArrayList<>();
        for (double[] p : line) {
            coordinates.add(List.of(p[1], p[0]));
        }

        Instant now = now();
        boolean touchesGermany = false;
        for (double[] stop : stops) {
            touchesGermany |= inGermany(stop[0], stop[1]);
        }
        // Stations selling the fuel within the corridor, ordered by where they lie on the route.
        List<Station> used = new ArrayList<>();
        Map<Station, double[]> nearest = new HashMap<>();
        if (Boolean.TRUE.equals(body.get("include_stations"))) {
            for (Station station : stations) {
                double[] near = nearestOnLine(line, station.lat, station.lon);
                if (!station.prices.containsKey(fuel) || near[0] > (corridor ? 10 : 5)) {
                    continue;
                }
                touchesGermany |= station.country.equals("DE");
                // Stale prices are left out; German ones without a key are placeholders instead.
                if (freshness(station.ageMinutes).equals("stale") && (hasTankerkoenigKey || !station.country.equals("DE"))) {
                    continue;
                }
                nearest.put(station, near);
                used.add(station);
            }
            used.sort(Comparator.comparingDouble(station -> nearest.get(station)[1]));
            used = new ArrayList<>(used.subList(0, Math.min(used.size(), corridor ? 212 : 40)));
        }
        // In a corridor plan the cheapest reachable station is the recommended stop.
        Station best = null;
        for (Station station : used) {
            if (nearest.get(station)[1] <= range && (best == null || Double.parseDouble((String) station.prices.get(fuel))
                    < Double.parseDouble((String) best.prices.get(fuel)))) {
                best = station;
            }
        }
        List<Object> found = new ArrayList<>();
        for (Station station : used) {
            double[] near = nearest.get(station);
            Map<String, Object> json = stationJson(station, Math.round(near[0] * 1000));
            // German prices need the account's Tankerkoenig key; without it they come as
            // placeholders of unknown age.
            json.put("price", price(station, fuel, now, station.country.equals("DE") && !hasTankerkoenigKey));
            json.put("route_distance_km", round(near[1], 1));
            json.put("required_fuel_liters", round(near[1] * consumption / 100, 2));
            json.put("reachable_estimate", near[1] <= range);
            json.put("is_start_nearby", haversine(stops.get(0)[0], stops.get(0)[1], station.lat, station.lon) <= 3000);
            if (corridor) {
                json.put("recommended_stop", station == best);
            }
            found.add(json);
        }
        Map<String, Object> plan = Json.obj("status", "ready", "distance_km", round(totalKm, 3),
                "duration_s", Math.max(1, Math.round(totalKm / 85 * 3600)),
                "required_fuel_liters", Math.max(0.01, round(totalKm * consumption / 100, 2)),
                "geometry", Json.obj("type", "LineString", "coordinates", coordinates),
                "stations", found, "attributions", attributions(used, now));
        Res res = new Res(200, plan).header("X-PrivoLix-MITECO-Fecha", mitecoFecha(used, now));
        if (touchesGermany) {
            plan.put("germany_status", hasTankerkoenigKey ? "available" : "missing_key");
            // The German prices are gathered around up to four centres along the route.
            int centres = 0;
            for (double[] stop : stops) {
                centres += inGermany(stop[0], stop[1]) ? 1 : 0;
            }
            String count = String.valueOf(Math.min(4, Math.max(1, centres)));
            res.header("X-PrivoLix-Germany-Completed-Centers", count).header("X-PrivoLix-Germany-Total-Centers", count);
        }
        return res;
    }

    // Distance (km) from a point to the line and how far along the line (km) its nearest spot lies.
    private static double[] nearestOnLine(List<double[]> line, double lat, double lon) {
        double best = Double.MAX_VALUE;
        double bestAlong = 0;
        double along = 0;
        for (int i = 1; i < line.size(); i++) {
            double[] a = line.get(i - 1);
            double[] b = line.get(i);
            // Flat projection around the segment start, in km.
            double kx = 111.32 * Math.cos(Math.toRadians(a[0]));
            double ky = 110.574;
            double bx = (b[1] - a[1]) * kx;
            double by = (b[0] - a[0]) * ky;
            double px = (lon - a[1]) * kx;
            double py = (lat - a[0]) * ky;
            double lengthSq = bx * bx + by * by;
            double t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSq));
            double dx = px - bx * t;
            double dy = py - by * t;
            double distance = Math.sqrt(dx * dx + dy * dy);
            double length = Math.sqrt(lengthSq);
            if (distance < best) {
                best = distance;
                bestAlong = along + length * t;
            }
            along += length;
        }
        return new double[]{best, bestAlong};
    }

    private static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }
}
