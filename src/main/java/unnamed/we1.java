package unnamed;

/** A CoordinatePair as the route panel names it: map points (longitude, latitude) and the map centre (latitude, longitude). */
public final class we1 extends CoordinatePair {
    public we1(Object first, Object second) {
        super(first, second);
    }
}
