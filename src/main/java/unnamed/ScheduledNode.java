/*
 * Node that runs a fresh ScheduledAction under read observation on attach, and again each time its
 * observed reads change, so the action's reads are tracked anew on every run.
 */
package unnamed;

public final class ScheduledNode extends CompositeNode implements LocalReader, ReadObserverNode {
    public NodeHandle handle;
    public final Owner owner;
    public final boolean enabled;
    public final float size;
    public final Scope scope;

    /**
     * The parameter named color is stored in the scope field.
     */
    public ScheduledNode(Owner owner, boolean enabled, float size, Scope color) {
        this.owner = owner;
        this.enabled = enabled;
        this.size = size;
        this.scope = color;
    }

    @Override
    public final void onAttach() {
        ComposeHelpers.observeReads(this, new ScheduledAction(this, 1));
    }

    @Override
    public final void onObservedReadsChanged() {
        ComposeHelpers.observeReads(this, new ScheduledAction(this, 1));
    }

}
