package unnamed;

// Stand-in for Compose's EditingBuffer: the text and the composition range (-1 = none).
public final class EditingBuffer {
    public PartialGapBuffer gapBuffer;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(PartialGapBuffer text) {
        this.gapBuffer = text;
    }

    // Sets the composition range
    public void setComposition(int start, int end) {
        this.compositionStart = start;
        this.compositionEnd = end;
    }
}
