package unnamed;

import kotlin.collections.IntIterator;

// Kotlin's IntProgressionIterator; hasNextValue is its hasNext flag.
public final class IntStepIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNextValue;
    public int next;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        this.next = hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNextValue) {
                throw new java.util.NoSuchElementException();
            }
            hasNextValue = false;
        } else {
            next += step;
        }
        return value;
    }
}
