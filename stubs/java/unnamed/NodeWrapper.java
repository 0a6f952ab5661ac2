package unnamed;

import java.util.List;

// Stand-in for Compose's SemanticsNode: id, layout node, configuration, tree links and bounds.
public interface NodeWrapper {
    int getId();

    LayoutNode getLayoutNode();

    boolean isFake();

    Config getConfig();

    Config unmergedConfig();

    // The modifier node that owns the semantics, or null
    Object findOwnerNode();

    NodeWrapper parent();

    RectBounds boundsInRoot();

    NodeCoordinates coordinator();

    List<NodeWrapper> children(boolean includeReplaced, boolean includeFake);

    // Children with the defaults of the given mask (4: neither replaced nor fake ones)
    static List<NodeWrapper> childrenOf(int mask, NodeWrapper node) {
        return node.children(false, false);
    }

    // Stand-in for Compose's LayoutNode as the semantics walk reads it
    interface LayoutNode {
        boolean isAttached();

        boolean isPlaced();

        NodeChain getNodeChain();
    }

    // Stand-in for Compose's NodeChain: the outermost coordinator
    interface NodeChain {
        NodeCoordinates getOuterCoordinator();
    }

    // Stand-in for Compose's SemanticsConfiguration
    interface Config {
        Props getProps();

        boolean isMergingDescendants();
    }

    // Stand-in for the configuration's property map: an open-addressing table whose metadata longs
    // tag eight slots each (a tag below 128 marks an occupied slot of keys)
    interface Props {
        Object get(Object key);

        boolean contains(Object key);

        Object[] getKeys();

        long[] getMetadata();
    }
}
