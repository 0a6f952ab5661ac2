package unnamed;

// Compose's Modifier companion under its short name: `a` is the empty modifier.
public interface w41 extends Combinable {
    w41 a = ComposeModifier.a;
}
