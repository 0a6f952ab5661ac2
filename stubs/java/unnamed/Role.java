package unnamed;

// Stand-in for Compose's semantics Role.
public interface Role {
}
