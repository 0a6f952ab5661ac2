package unnamed;

// Compose's Modifier type.
public interface Modifier extends Combinable {
}
