/*
 * Start and stop callbacks whose default bodies do nothing.
 */
package unnamed;

public interface LifecycleHooks {
    default void onStart() {
    }

    default void onStop() {
    }
}
