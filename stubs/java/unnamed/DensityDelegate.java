package unnamed;

// Stand-in for Compose's AwaitPointerEventScope: the pointer-input node's size, density, touch
// limits, and the calls that wait for the next pointer event.
public interface DensityDelegate {
    NodeCoordinates getLayout();

    // Extended touch padding, packed as two float bit patterns
    long density();

    Limits limits();

    Handler getHandler();

    // Waits for the next event of the pass; the result is a ResultList, or COROUTINE_SUSPENDED
    Object awaitEvent(EventPass pass, Object continuation);

    InputEvent awaitEvent(ResultItemsHolder pass);

    // Stand-in for Compose's ViewConfiguration: long-press timeout in ms and touch slop in px
    interface Limits {
        long timeLimit();

        float distanceLimit();
    }

    // Stand-in for the pointer-input node that keeps the event being handled
    interface Handler {
        InputEvent getLastEvent();
    }
}
