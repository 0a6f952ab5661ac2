package unnamed;

// Type of Compose's node setters under its short name; NodeSetter is the implementation.
public interface ad {
}
