package unnamed;

// Compose's Modifier type under another name.
public interface PaddingModifier extends Combinable {
}
