/*
 * An immutable position value whose equality, hash and text all come from the three final fields
 * set in the constructor.
 */
package unnamed;

/** A position in degrees, with the fix accuracy in metres (0 when unknown). */
public final class GeoPosition {
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public GeoPosition(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GeoPosition)) return false;
        GeoPosition point = (GeoPosition) other;
        // Double.compare and Float.compare make NaN equal to NaN and 0.0 differ from -0.0, which
        // keeps equals consistent with hashCode. Two fixes at one spot with different accuracy are
        // not equal.
        return Double.compare(this.latitude, point.latitude) == 0 && Double.compare(this.longitude, point.longitude) == 0
                && Float.compare(this.accuracy, point.accuracy) == 0;
    }

    @Override
    public final int hashCode() {
        return (Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31 + Float.hashCode(this.accuracy);
    }

    @Override
    public final String toString() {
        // Accuracy is left out, so unequal positions can print alike, e.g. "52.5, 13.4".
        return this.latitude + ", " + this.longitude;
    }
}
