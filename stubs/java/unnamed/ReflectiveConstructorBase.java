package unnamed;

import java.lang.reflect.Constructor;

// The no-argument constructor of a class, made accessible; a class without one is refused.
public abstract class ReflectiveConstructorBase {
    public final Constructor<?> constructor;

    public ReflectiveConstructorBase(Class<?> targetClass) throws NoSuchMethodException {
        constructor = targetClass.getDeclaredConstructor();
        constructor.setAccessible(true);
    }
}
