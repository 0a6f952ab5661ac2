package unnamed;

// Stand-in for Compose's EditingBuffer: the text (a) and the composition range d..e (-1 = none).
public final class EditingBuffer {
    public PartialGapBuffer a;
    public int d = -1;
    public int e = -1;

    public EditingBuffer(PartialGapBuffer text) {
        this.a = text;
    }

    // Sets the composition range
    public void e(int start, int end) {
        this.d = start;
        this.e = end;
    }
}
