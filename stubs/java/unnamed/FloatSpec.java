package unnamed;

// Stand-in for Compose's FloatAnimationSpec.
public interface FloatSpec {
}
