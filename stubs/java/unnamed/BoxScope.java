package unnamed;

// Stand-in for the scope of a chip or box label.
public interface BoxScope {
}
