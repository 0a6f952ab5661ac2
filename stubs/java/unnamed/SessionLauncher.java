package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for Compose's session launcher: starts a session block in the shared job slot,
// cancelling the session held there before.
public final class SessionLauncher {
    public final Object block;
    public final AtomicReference<Object> slot;
    public final Object onDispose;
    public final Object continuation;
    public final int kind;

    public SessionLauncher(Object block, AtomicReference<Object> slot, Object onDispose, Object continuation, int kind) {
        this.block = block;
        this.slot = slot;
        this.onDispose = onDispose;
        this.continuation = continuation;
        this.kind = kind;
    }
}
