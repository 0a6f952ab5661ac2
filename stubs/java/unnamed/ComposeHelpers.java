package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's node helpers: rounding, observed reads and composition-local reads.
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    // Runs the block once; no snapshot observation happens here.
    public static void observeReads(Object node, Function0<?> block) {
        block.invoke();
    }

    // No composition locals are provided to nodes here, so every lookup is empty.
    public static Object currentValueOf(Object node, Object local) {
        return null;
    }
}
