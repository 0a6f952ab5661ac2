package unnamed;

// Compose's Modifier type under its short name.
public interface z41 extends Combinable {
}
