package unnamed;

// Stand-in for Material's ButtonElevation (the views draw no elevation).
public final class ElevationSpec {
}
