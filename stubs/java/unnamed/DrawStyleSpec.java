package unnamed;

// Stand-in for Compose's DrawStyle (fill or stroke) passed to paragraph painting.
public interface DrawStyleSpec {
}
