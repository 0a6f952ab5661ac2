package unnamed;

// Stand-in for Compose's AwaitPointerEventScope as the tap detector uses it: the first press, and
// the matching release (null when the gesture was cancelled).
public interface PointerAwaitScope {
    ResultItem awaitDown();

    ResultItem awaitRelease(PointerPass pass);
}
