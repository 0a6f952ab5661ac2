package unnamed;

import kotlin.KotlinNothingValueException;

// Stand-in for concurrent-futures' AtomicHelper (the compare-and-set steps of p0, written by n0),
// holding two Kotlin helpers: A = coerceIn, F = the end of a call that never returns normally.
public abstract class mj2 {
    public abstract void d0(o0 waiter, o0 next);

    public abstract void e0(o0 waiter, Thread thread);

    public abstract boolean u(p0 future, l0 expect);

    public abstract boolean v(p0 future, Object expect, Object update);

    public abstract boolean w(p0 future, o0 expect, o0 update);

    public static int A(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return Math.max(minimum, Math.min(value, maximum));
    }

    public static <T> T F(Object value) {
        throw new KotlinNothingValueException();
    }
}
