package unnamed;

// Stand-in for Compose's Shadow passed to paragraph painting.
public interface TextShadowSpec {
}
