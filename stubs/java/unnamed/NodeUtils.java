package unnamed;

import java.util.Map;

// Compose's materializeModifier and node lookups, and Kotlin's map outlines.
public final class NodeUtils {
    // The stand-in's modifier nodes are never placed, so none has a coordinator or layout node.
    public static NodeCoordinates requireCoordinator(TreeNode node, int kind) {
        throw new IllegalStateException("Modifier node has no coordinator");
    }

    public static NodeWrapper.LayoutNode requireLayoutNode(NodeCoordinates coordinates) {
        throw new IllegalStateException("Coordinates have no layout node");
    }

    public static ComposeModifier materializeModifier(UiComposer composer, Combinable modifier) {
        return ComposeModifier.of(modifier);
    }

    // Capacity of a hash map that holds the given number of entries without growing.
    public static int mapCapacity(int expected) {
        return expected < 3 ? expected + 1 : expected < (1 << 30) ? (int) (expected / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static void putAll(Map map, Object[] pairs) {
        for (Object entry : pairs) {
            CoordinatePair pair = (CoordinatePair) entry;
            map.put(pair.first, pair.second);
        }
    }
}
