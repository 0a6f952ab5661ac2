package unnamed;

// Stand-in for Compose's ColorProducer of a ripple.
public interface Scope {
}
