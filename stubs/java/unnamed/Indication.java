package unnamed;

// Stand-in for Compose's Indication.
public interface Indication {
}
