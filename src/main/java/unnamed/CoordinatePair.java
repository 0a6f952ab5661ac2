package unnamed;

import java.util.Objects;

/**
 * A pair of two values. Route and map points are (longitude, latitude), the station-map centre is
 * (latitude, longitude), list entries are (key, label). The first value is also readable as
 * longitude, the second as latitude.
 */
public class CoordinatePair {
    public final Object first;
    public final Object second;
    public final Object longitude;
    public final Object latitude;

    public CoordinatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.longitude = first;
        this.latitude = second;
    }

    // The values of a numeric pair.
    public final Number first() {
        return (Number) this.first;
    }

    public final Number second() {
        return (Number) this.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoordinatePair)) return false;
        CoordinatePair pair = (CoordinatePair) other;
        return Objects.equals(this.first, pair.first) && Objects.equals(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
