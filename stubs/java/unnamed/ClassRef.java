package unnamed;

// Kotlin's ClassBasedDeclarationContainer: a class reference backed by a Java class.
public interface ClassRef extends KClassLike {
}
