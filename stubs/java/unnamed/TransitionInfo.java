package unnamed;

// Stand-in for fragment's transition info (no members used).
public final class TransitionInfo {
}
