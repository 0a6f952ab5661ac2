package unnamed;

// The parent side of a ContextBinding.
public interface ParentContext {
}
