package unnamed;

// Stand-in for Compose's mutableStateOf (one of its names).
public final class StateFactory {
    public static MutableState mutableOf(Object value) {
        return new SnapshotMutableState(value);
    }
}
