/*
 * Boolean check that is true only when the enabled flag is set and the lifecycle is at least
 * STARTED. The supplied value must also be in range according to JsonReader.isInRange, using
 * minTime, maxTime and config.timeout. Finally, the binding's subscription info must be both
 * active and ready.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class VisibilityCheck
        implements Function0 {
    public final boolean enabled;
    public final Lifecycle lifecycle;
    public final long minTime;
    public final Function0 valueSupplier;
    public final long maxTime;
    public final RoutePanel config;
    public final Credentials binding;

    public VisibilityCheck(boolean enabled, Lifecycle lifecycle, long minTime, Function0 valueSupplier, long maxTime, RoutePanel config, Credentials binding) {
        this.enabled = enabled;
        this.lifecycle = lifecycle;
        this.minTime = minTime;
        this.valueSupplier = valueSupplier;
        this.maxTime = maxTime;
        this.config = config;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        SubscriptionInfo bindingInfo = this.binding.info;
        // The && chain short-circuits, so valueSupplier is invoked only when the flag is set and
        // the lifecycle has started.
        boolean enabled = this.enabled
                && this.lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0
                && JsonReader.isInRange(this.minTime, ((Number) this.valueSupplier.invoke()).longValue(), this.maxTime, this.config.timeout)
                && SubscriptionInfo.isActive(bindingInfo)
                && SubscriptionInfo.isReady(bindingInfo);
        return enabled;
    }

}
