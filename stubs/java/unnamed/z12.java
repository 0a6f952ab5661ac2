package unnamed;

// Stand-in for Compose's State: a readable value.
public interface z12 {
    Object getValue();
}
