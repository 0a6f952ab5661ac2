package unnamed;

import java.util.AbstractSet;

// Kotlin's AbstractSet.
public abstract class ElementSet<E> extends AbstractSet<E> {
}
