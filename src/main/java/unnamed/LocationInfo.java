package unnamed;

/** Where a waypoint's position came from: true when it is the device's own location. */
public final class LocationInfo {
    public final boolean isCurrentLocation;

    public LocationInfo(boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }
}
