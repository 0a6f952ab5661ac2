package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for Compose's DragGestureNode: its gesture state, drag-channel bookkeeping and scope.
public final class FuelViewModel {
    // The draggable/scroll state that flings are sent to
    public Object gestureState;
    // Pointer count of the current drag
    public int C;
    // Whether a pointer change may start a drag
    public Function1 w;
    // Whether the drag-channel collector was launched
    public boolean B;
    // Channel of drag events, made on first use
    public MutableChannel z;
    public CoroutineScope coroutineScope;

    public CoroutineScope x0() {
        return coroutineScope;
    }
}
