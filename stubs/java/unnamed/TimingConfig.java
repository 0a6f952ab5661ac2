package unnamed;

// Stand-in for Compose's ViewConfiguration: the gesture timings (ms) and the touch slop (px).
public interface TimingConfig {
    long getDelay();

    long getMaxTime();

    float getThreshold();

    long getMinTime();
}
