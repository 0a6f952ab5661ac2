package unnamed;

// okio ByteString: an immutable byte sequence.
public final class ByteSequence {
    /**
     * Identity equality here; okio's ByteString compares contents.
     */
    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }

    public byte byteAt(int index) {
        return data[index];
    }
}
