package unnamed;

// Stand-in for androidx collection's MutableLongList: the used size and the backing array.
public final class GrowableLongArray {
    public int size;
    public long[] content;

    public GrowableLongArray(int initialCapacity) {
        this.content = new long[initialCapacity];
    }
}
