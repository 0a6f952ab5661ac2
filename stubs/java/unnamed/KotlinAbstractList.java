package unnamed;

import java.util.AbstractList;

// Kotlin's AbstractList: getSize() is the size.
public abstract class KotlinAbstractList extends AbstractList<Object> {
    /**
     * Kotlin's AbstractList has a no-argument constructor; this stub instead sets modCount from
     * its argument.
     */
    public KotlinAbstractList(int modCount) {
        this.modCount = modCount;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
