package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

// Kotlin's EmptyList under its short name: f is the one instance.
public final class d70 extends AbstractList implements RandomAccess {
    public static final d70 f = new d70();

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
