package unnamed;

// Stand-in for Compose's TextDecoration passed to paragraph painting.
public interface TextDecorationSpec {
}
