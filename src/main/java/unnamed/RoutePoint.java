package unnamed;

/** A stored route point of the settings: the address text, whether it is a navigation stop, its geocoder credit. */
public final class RoutePoint {
    public final String value;
    public final boolean navigationStop;
    public final Attribution attribution;

    public RoutePoint(String value, boolean navigationStop, Attribution attribution) {
        this.value = value;
        this.navigationStop = navigationStop;
        this.attribution = attribution;
    }
}
