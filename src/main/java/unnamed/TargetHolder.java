/*
 * Mutable holder for one animation target that starts as null.
 */
package unnamed;

public final class TargetHolder {
    public AnimationTarget target;
}
