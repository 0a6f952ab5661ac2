package unnamed;

/** One entry of the address search: the typed text and, once known, its position and origin. */
public final class Waypoint {
    public final String text;
    public final GeoPosition coordinates;
    public final LocationInfo location;

    public Waypoint(String text, GeoPosition coordinates, LocationInfo location) {
        this.text = text;
        this.coordinates = coordinates;
        this.location = location;
    }

    // The text as shown and geocoded, without surrounding spaces.
    public final String displayText() {
        return this.text.trim();
    }

    public final LocationInfo locationInfo() {
        return this.location;
    }

    // A copy with a new label, position and origin (mask is not used).
    public static Waypoint copyWith(Waypoint waypoint, String label, GeoPosition coordinates, LocationInfo location, int mask) {
        return new Waypoint(label, coordinates, location);
    }
}
