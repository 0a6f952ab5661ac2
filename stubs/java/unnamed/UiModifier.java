package unnamed;

// Compose's Modifier type under the name the Kotlin code uses.
public interface UiModifier extends Combinable {
}
