package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for the lambda that attaches the composition's entries to an effect's exception.
public final class PriceSourceAction implements Function0<Object> {
    public final int kind;
    public final KeyedRouteProvider provider;
    public final RestartableJob job;

    public PriceSourceAction(int kind, KeyedRouteProvider provider, RestartableJob job) {
        this.kind = kind;
        this.provider = provider;
        this.job = job;
    }

    @Override
    public Object invoke() {
        return provider.provide(kind);
    }
}
