package unnamed;

// Stand-in for a Compose default value object created by the default-value provider.
public final class he1 {
}
