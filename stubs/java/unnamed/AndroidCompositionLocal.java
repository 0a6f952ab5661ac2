package unnamed;

// Stand-in for MapLibre's PropertyFactory under the route layers' name (same members).
public final class AndroidCompositionLocal extends SuspendHelpers {
}
