package unnamed;

// Stand-in for Compose's state helpers (rememberUpdatedState, mutableStateOf) and Kotlin's Result.failure.
public final class StateHelpers {
    // A remembered state that takes the newest value on every pass without re-running anything.
    public static MutableState rememberUpdated(Object value, UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerConstants.Empty) {
            state = new SnapshotMutableState(value);
            composer.updateRememberedValue(state);
        }
        ((SnapshotMutableState) state).current = value;
        return (MutableState) state;
    }

    public static MutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
