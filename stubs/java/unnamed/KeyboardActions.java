package unnamed;

// Stand-in for Compose's KeyboardActions: the handler run for the IME action (null = default).
public final class KeyboardActions {
    public CoroutineScopeHolder handler;
}
