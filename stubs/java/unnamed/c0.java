package unnamed;

import java.util.AbstractList;

// Kotlin's AbstractList under its short name: a() is the size.
public abstract class c0 extends AbstractList<Object> {
    public c0(int modCount) {
        this.modCount = modCount;
    }

    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
