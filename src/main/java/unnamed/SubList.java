/*
 * A view of a range of another KotlinAbstractList. It maps index i to source index offset + i and
 * does not copy elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends KotlinAbstractList implements RandomAccess {
    public final KotlinAbstractList source;
    public final int offset;
    public final int size;

    public SubList(KotlinAbstractList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source's size when the view is built. size is stored at
        // that point and is not recomputed.
        RangeChecks.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        // Valid indexes run from 0 to size - 1, so a size of 3 accepts 0, 1 and 2.
        if (i >= 0 && i < i2) {
            return this.source.get(this.offset + i);
        }
        throw new IndexOutOfBoundsException(HashUtil.labelled(i, i2, "index: ", ", size: "));
    }

    @Override
    public final List subList(int i, int i2) {
        RangeChecks.checkRangeIndexes(i, i2, this.size);
        int i3 = this.offset;
        // A view of a view points at the same source with the offsets added. For example, offset 2
        // with subList(1, 3) covers source indexes 3 and 4.
        return new SubList(this.source, i + i3, i3 + i2);
    }
}
