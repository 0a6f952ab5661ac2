package unnamed;

// Stand-in for Compose's FocusOwner: no focus tree is kept here, so focus never moves.
public final class FocusManagerImpl implements FocusManager {
    // Direction 1 = next, 2 = previous; returns whether focus moved
    public boolean moveFocus(int direction) {
        return false;
    }
}
