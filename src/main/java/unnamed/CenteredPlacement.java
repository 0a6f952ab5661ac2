/*
 * Placement lambda that centres one placeable inside a container of the given width and height.
 * When invoked with a PlacementScope, it computes both offsets and places the placeable there.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CenteredPlacement extends Lambda implements Function1 {
    public final int containerWidth;
    public final Placeable placeable;
    public final int containerHeight;

    public CenteredPlacement(int containerWidth, Placeable placeable, int containerHeight) {
        super(1);
        this.containerWidth = containerWidth;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object invoke(Object value) {
        PlacementScope placementScope = (PlacementScope) value;

        // Each offset is half the spare space, rounded. A container of 100 with a width of 40
        // gives 30. A placeable larger than its container gets a negative offset: 50 and 80 give
        // -15.
        int width = ComposeHelpers.roundToInt((this.containerWidth - this.placeable.width) / 2.0F);
        int height = ComposeHelpers.roundToInt((this.containerHeight - this.placeable.height) / 2.0F);

        Placeable placeable = this.placeable;
        PlacementScope.place(placementScope, placeable, width, height);

        return Unit.INSTANCE;
    }
}
