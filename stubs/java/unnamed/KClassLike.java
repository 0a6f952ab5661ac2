package unnamed;

// A Kotlin class reference (KClass); jClass() is its Java class.
public interface KClassLike {
    Class<?> jClass();
}
