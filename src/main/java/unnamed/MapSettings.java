package unnamed;

/** Set once the map composable that owns a style callback is gone: a late style load then builds nothing. */
public final class MapSettings {
    public volatile boolean released;
}
