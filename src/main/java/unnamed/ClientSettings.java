/*
 * Holds a client's route and fuel settings as an immutable value: six string fields, a flag and a
 * list of route points. toJson serializes them into a versioned JSON object. The no-argument
 * constructor supplies defaults and copyWithoutPoints clones everything but the points, both
 * through the main constructor. equals, hashCode and toString cover all eight fields, so two
 * settings that differ only in their points are unequal.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClientSettings
{
    public final String fuel;
    public final String radius;
    public final String consumption;
    public final String range;
    public final String tank;
    public final String mode;
    public final boolean hideLocalMaxPrice;
    public final List points;

    /**
     * Rejects a null consumption, range, tank or mode with a NullPointerException via getClass;
     * fuel, radius and points are stored unchecked, though hashCode later dereferences fuel and
     * points.
     */
    public ClientSettings(String fuel, String radius, String consumption, String range, String tank, String mode, boolean hideLocalMaxPrice, List points) {
        consumption.getClass();
        range.getClass();
        tank.getClass();
        mode.getClass();
        this.fuel = fuel;
        this.radius = radius;
        this.consumption = consumption;
        this.range = range;
        this.tank = tank;
        this.mode = mode;
        this.hideLocalMaxPrice = hideLocalMaxPrice;
        this.points = points;
    }

    /**
     * Defaults are diesel fuel, fastest mode, price hiding off and no points; numeric settings
     * stay strings, for example radius "10".
     */
    public ClientSettings() {
        this(
            "diesel",
            "10",
            "6.5",
            "400",
            "40",
            "fastest",
            false,
            EmptyLists.EMPTY
        );
    }

    /**
     * Unlike the constructor, this also fails fast on a null fuel or radius before any object is
     * built; the result shares every string with source but has an empty point list.
     */
    public static ClientSettings copyWithoutPoints(ClientSettings source) {
        String fuel = source.fuel;
        String radius = source.radius;
        String consumption = source.consumption;
        String range = source.range;
        String tank = source.tank;
        String mode = source.mode;
        boolean hideLocalMaxPrice = source.hideLocalMaxPrice;
        fuel.getClass();
        radius.getClass();
        consumption.getClass();
        range.getClass();
        tank.getClass();
        mode.getClass();
        return new ClientSettings(
                fuel,
                radius,
                consumption,
                range,
                tank,
                mode,
                hideLocalMaxPrice,
                EmptyLists.EMPTY
        );
    }

    /**
     * Writes version 1 first, then the scalar fields, then a points array built in list order.
     */
    public final String toJson() {
        try {
            JSONObject json = new JSONObject()
                    .put("version", 1)
                    .put("fuel", fuel)
                    .put("radius", radius)
                    .put("consumption", consumption)
                    .put("range", range)
                    .put("tank", tank)
                    .put("mode", mode)
                    .put("hide_local_max_price", hideLocalMaxPrice);
            JSONArray jsonArray = new JSONArray();

            // The raw list is cast per element, so a non-RoutePoint entry fails here with a
            // ClassCastException, which the catch rethrows.
            for (RoutePoint point : (List<RoutePoint>) points) {

                JSONObject pointJson = new JSONObject()
                        .put("value", point.value)
                        .put("navigation_stop", point.navigationStop);
                Attribution attr = point.attribution;

                // Attribution is emitted only when it is present and marked required; otherwise
                // the point carries just value and navigation_stop.
                if (attr != null && attr.required) {

                    pointJson.put(
                            "geoapify_attribution",
                            new JSONObject()
                                    .put("name", attr.name)
                                    .put("url", attr.url)
                    );
                }
                jsonArray.put(pointJson);
            }
            return json.put("points", jsonArray).toString();
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, escapes unwrapped instead of being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientSettings)) return false;
        ClientSettings o = (ClientSettings) other;

        if (!ObjectEquals.areEqual(this.fuel, o.fuel)) return false;
        if (!ObjectEquals.areEqual(this.radius, o.radius)) return false;
        if (!ObjectEquals.areEqual(this.consumption, o.consumption)) return false;
        if (!ObjectEquals.areEqual(this.range, o.range)) return false;
        if (!ObjectEquals.areEqual(this.tank, o.tank)) return false;
        if (!ObjectEquals.areEqual(this.mode, o.mode)) return false;
        if (this.hideLocalMaxPrice != o.hideLocalMaxPrice) return false;
        // Point lists compare by the list's own equals, so both order and element equality matter.
        if (!ObjectEquals.areEqual(this.points, o.points)) return false;

        return true;
    }
    @Override
    public final int hashCode() {
        // Folds the strings and the flag left to right with multiplier 31, starting from fuel's
        // hash times 31; a null fuel throws here.
        int result = HashUtil.addBooleanHash(
                HashUtil.addHash(
                        HashUtil.addHash(
                                HashUtil.addHash(
                                        HashUtil.addHash(
                                                HashUtil.addHash(this.fuel.hashCode() * 31, 31, this.radius),
                                                31, this.consumption),
                                        31, this.range),
                                31, this.tank),
                        31, this.mode),
                31, this.hideLocalMaxPrice);

        // The points hash is added rather than mixed in, so it shifts the result without a further
        // multiplication.
        return this.points.hashCode() + result;
    }
    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();

        result.append("ClientSettings");
        result.append("(");

        result.append("fuel");
        result.append("=");
        result.append(this.fuel);
        result.append(", ");

        result.append("radius");
        result.append("=");
        result.append(this.radius);
        result.append(", ");

        result.append("consumption");
        result.append("=");
        result.append(this.consumption);
        result.append(", ");

        // The printed labels differ from the field names: range appears as rangeRemaining, tank as
        // tankCapacity and mode as routeMode.
        result.append("rangeRemaining");
        result.append("=");
        result.append(this.range);
        result.append(", ");

        result.append("tankCapacity");
        result.append("=");
        result.append(this.tank);
        result.append(", ");

        result.append("routeMode");
        result.append("=");
        result.append(this.mode);
        result.append(", ");

        result.append("hideLocalMaxPrice");
        result.append("=");
        result.append(this.hideLocalMaxPrice);
        result.append(", ");

        result.append("points");
        result.append("=");
        result.append(this.points);

        result.append(")");

        return result.toString();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
