package unnamed;

// Stand-in for Compose's State under the name ReadableState: a readable value.
public interface ReadableState extends z12 {
}
