package unnamed;

// Stand-in for Compose's editing text buffer; c() is its length.
public interface PartialGapBuffer {
    int c();
}
