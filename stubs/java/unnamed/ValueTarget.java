package unnamed;

// Stand-in for the Compose value type a service holder's value is checked against.
public interface ValueTarget {
}
