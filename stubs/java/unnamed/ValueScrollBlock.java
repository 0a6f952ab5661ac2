package unnamed;

// Stand-in for Compose's scroll block that scrolls by a packed offset.
public final class ValueScrollBlock {
    public final long offset;
    public final Object continuation;

    public ValueScrollBlock(long offset, Object continuation) {
        this.offset = offset;
        this.continuation = continuation;
    }
}
