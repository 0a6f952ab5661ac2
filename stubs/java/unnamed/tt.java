package unnamed;

// Type of Compose's node factory under its short name; NodeFactory is the implementation.
public interface tt {
}
