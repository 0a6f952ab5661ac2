package unnamed;

/**
 * Every callback defaults to doing nothing, so implementers override only the ones they need.
 */
public interface n00 extends fv0 {
    default void b(gv0 owner) {
    }

    default void c(gv0 owner) {
    }

    default void g(gv0 owner) {
    }
}
