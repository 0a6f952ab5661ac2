package unnamed;

// Stand-in for Compose's animation result: the last value and whether the run ended while still active.
public final class CompletionResult {
    public final Object value;
    public final boolean active;

    public CompletionResult(Object value, boolean active) {
        this.value = value;
        this.active = active;
    }
}
