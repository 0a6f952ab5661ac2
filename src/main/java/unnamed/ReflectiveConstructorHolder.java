/*
 * Passes a target class to ReflectiveConstructorBase, which may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveConstructorHolder extends ReflectiveConstructorBase {
    public ReflectiveConstructorHolder(Class<?> targetClass) throws NoSuchMethodException {
        super(targetClass);
    }
}
