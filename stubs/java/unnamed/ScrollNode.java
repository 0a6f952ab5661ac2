package unnamed;

// Stand-in for Compose's scrollable node as its key and semantics lambdas use it.
public interface ScrollNode {
    Controller getController();

    // Stand-in for Compose's ScrollingLogic as those lambdas call it
    interface Controller {
        // Scrolls by a packed offset; the flag selects animated scrolling
        void dispatchValue(long offset, boolean animated);

        void runWithPriority(InputPriority priority, ValueScrollBlock block);
    }
}
