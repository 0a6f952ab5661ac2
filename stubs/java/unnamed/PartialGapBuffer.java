package unnamed;

// Stand-in for Compose's editing text buffer; length() is its length.
public interface PartialGapBuffer {
    int length();
}
