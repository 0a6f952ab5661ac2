package unnamed;

// The receiver a ModeCoroutine runs in.
public interface EntryScope {
}
