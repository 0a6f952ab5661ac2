/*
 * Holds one Source as a WrapperBase and adds no behaviour of its own.
 */
package unnamed;

public final class SourceWrapper extends WrapperBase {
    public final Source source;

    public SourceWrapper(Source source) {
        this.source = source;
    }
}
