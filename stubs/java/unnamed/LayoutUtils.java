package unnamed;

import kotlin.jvm.functions.Function0;

// Compose's Arrangement.Top, rememberSaveable and root-coordinate helpers.
public final class LayoutUtils {
    public static final Object TOP_ARRANGEMENT = "Arrangement.Top";

    // Remembered across passes of the composition (the stand-in saves no instance state).
    public static Object rememberSaveable(Object[] inputs, Object saver, Function0 init, UiComposer composer, int changed, int mask) {
        Object value = composer.rememberedValue();
        if (value == ComposerConstants.Empty) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    // Coordinates are taken as root coordinates: nothing is offset or transformed.
    public static Root findRoot(NodeCoordinates coordinates) {
        return new Root();
    }

    public static RectBounds boundsInRoot(NodeCoordinates coordinates) {
        return coordinates.visibleBounds();
    }

    public static final class Root {
        public RectBounds localBoundingBoxOf(NodeCoordinates coordinates, boolean clip) {
            return coordinates.visibleBounds();
        }
    }
}
