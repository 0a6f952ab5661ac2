package unnamed;

// Stand-in for the Compose default value type held by ix0.a.
public final class sg2 {
}
