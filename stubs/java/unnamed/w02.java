package unnamed;

// Stand-in for fragment's special-effects operation (no members used).
public final class w02 {
}
