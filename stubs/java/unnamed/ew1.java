package unnamed;

// Type of Compose's Composer.Empty under its short name.
public interface ew1 {
}
