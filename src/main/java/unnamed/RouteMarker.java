package unnamed;

/** A price badge: the style image name (a feature's price_badge value) and the text drawn on it. */
public final class RouteMarker {
    public final String imageName;
    public final String label;

    public RouteMarker(String imageName, String label) {
        this.imageName = imageName;
        this.label = label;
    }
}
