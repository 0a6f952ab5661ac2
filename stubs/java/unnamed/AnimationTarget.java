package unnamed;

// What a TargetHolder holds.
public interface AnimationTarget {
}
