/*
 * A listener node that puts itself into its registry's nodes on register and removes itself on
 * unregister. With no registry set, both calls do nothing. It always reports itself as inactive.
 */
package unnamed;

public final class RegistrationNode extends ListenerNodeBase {
    public ListenerRegistry registry;

    @Override // unnamed.ListenerNodeBase
    public final void register() {
        ListenerRegistry listenerRegistry = this.registry;
        // Removed first so the node is never listed twice.
        if (listenerRegistry != null) {
            listenerRegistry.nodes.remove(this);
        }
        if (listenerRegistry != null) {
            listenerRegistry.nodes.add(this);
        }
        this.registry = listenerRegistry;
    }

    @Override // unnamed.ListenerNodeBase
    public final void unregister() {
        ListenerRegistry listenerRegistry = this.registry;
        if (listenerRegistry != null) {
            listenerRegistry.nodes.remove(this);
        }
    }

    @Override // unnamed.ListenerNodeBase
    public final boolean isActive() {
        // Reported inactive whether or not the node is registered.
        return false;
    }
}
