package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's KeyboardActions: the handler run for the IME action (null = default).
public final class KeyboardActions {
    public Function1 handler;
}
