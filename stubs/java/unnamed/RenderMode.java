package unnamed;

// Stand-in for MapLibre's GL render mode: draw on request or continuously.
public enum RenderMode {
    WHEN_DIRTY,
    CONTINUOUS
}
