package unnamed;

// Stand-in for the Compose default value type held by e30.a.
public final class q00 {
}
