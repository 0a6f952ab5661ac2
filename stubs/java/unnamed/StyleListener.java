package unnamed;

// Stand-in for MapLibre's Style.OnStyleLoaded under the route layers' name.
public interface StyleListener extends StyleLoadCallback {
}
