package unnamed;

// An element bound to its parent context.
public final class ContextBinding {
    public final Object element;
    public final ParentContext parent;

    public ContextBinding(Object element, ParentContext parent) {
        this.element = element;
        this.parent = parent;
    }
}
