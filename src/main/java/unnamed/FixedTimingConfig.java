/*
 * TimingConfig with constant values: delay 300, maximum time 400, minimum time 0 and threshold
 * 16.0.
 */
package unnamed;

public final class FixedTimingConfig implements TimingConfig {
    @Override
    public final long getDelay() {
        return 300L;
    }

    @Override
    public final long getMaxTime() {
        return 400L;
    }

    @Override
    public final float getThreshold() {
        return 16.0f;
    }

    @Override
    public final long getMinTime() {
        return 0L;
    }
}
