package unnamed;

// Stand-in for Compose's mutableStateOf (one of its names).
public final class ResultKt {
    public static MutableState stateOf(Object value) {
        return new SnapshotMutableState(value);
    }
}
