package unnamed;

// Stand-in for Compose's scroll scope that consumes a scroll delta and returns the part it used.
public interface DeltaConsumer {
    float consume(float delta);
}
