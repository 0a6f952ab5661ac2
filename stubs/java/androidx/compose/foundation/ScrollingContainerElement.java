/*
 * It only holds its arguments and creates no node, so nothing scrolls or flings, unlike Compose,
 * whose element creates a scrolling node.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Combinable;
import unnamed.FlingBehavior;
import unnamed.InteractionSource;
import unnamed.Orientation;
import unnamed.OverscrollEffect;
import unnamed.ScrollableState;

// Stand-in for Compose's ScrollingContainerElement: makes a node scroll its content along one axis.
public final class ScrollingContainerElement implements Combinable {
    public final OverscrollEffect overscrollEffect;
    public final FlingBehavior flingBehavior;
    public final InteractionSource interactionSource;
    public final Orientation orientation;
    public final ScrollableState state;
    public final boolean enabled;
    public final boolean reverseScrolling;

    public ScrollingContainerElement(OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, InteractionSource interactionSource,
            Orientation orientation, ScrollableState state, boolean enabled, boolean reverseScrolling) {
        this.overscrollEffect = overscrollEffect;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseScrolling = reverseScrolling;
    }

    // A single element folds as itself.
    @Override
    public Object apply(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
