package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for Compose's DragGestureNode: its gesture state, drag-channel bookkeeping and scope.
public final class DragGestureNode {
    // The draggable/scroll state that flings are sent to
    public Object gestureState;
    // Pointer count of the current drag
    public int pointerCount;
    // Whether a pointer change may start a drag
    public Function1 canDrag;
    // Whether the drag-channel collector was launched
    public boolean isListeningForEvents;
    // Channel of drag events, made on first use
    public MutableChannel channel;
    public CoroutineScope coroutineScope;

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }
}
