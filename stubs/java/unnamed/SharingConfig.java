package unnamed;

import kotlin.coroutines.CoroutineContext;

// The upstream and extra context a state flow is shared with.
public final class SharingConfig {
    public final int replay;
    public final Object upstream;
    public final CoroutineContext context;

    public SharingConfig(int replay, Object upstream, CoroutineContext context) {
        this.replay = replay;
        this.upstream = upstream;
        this.context = context;
    }
}
