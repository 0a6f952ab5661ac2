/*
 * Immutable value of four longs, with field-by-field equality and a hash built from all four.
 */
package unnamed;

public final class Quad {
    public final long fourth;
    public final long first;
    public final long second;
    public final long third;

    public Quad(long a, long b, long c, long d) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Quad)) {
            return false;
        }
        Quad quad = (Quad) obj;
        // Compares first through fourth in order and stops at the first mismatch.
        return LongValues.same(this.first, quad.first) && LongValues.same(this.second, quad.second) && LongValues.same(this.third, quad.third) && LongValues.same(this.fourth, quad.fourth);
    }

    @Override
    public final int hashCode() {
        int i = LongValues.seed;
        // Folds the hashes of first, second and third through HashUtil.combine with multiplier 31;
        // the hash of fourth is then added.
        int e = HashUtil.combine(HashUtil.combine(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
        return Long.hashCode(this.fourth) + e;
    }
}
