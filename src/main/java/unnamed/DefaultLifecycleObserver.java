/*
 * Extends LifecycleEventObserver with three owner callbacks that do nothing by default, so
 * implementers override only those they need.
 */
package unnamed;

public interface DefaultLifecycleObserver extends LifecycleEventObserver {
    default void b(LifecycleOwner owner) {
    }

    default void c(LifecycleOwner owner) {
    }

    default void g(LifecycleOwner owner) {
    }
}
