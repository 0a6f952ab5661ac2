package unnamed;

// Stand-in for Compose's AnimationSpec given to an animateTo call.
public interface MotionSpec {
}
