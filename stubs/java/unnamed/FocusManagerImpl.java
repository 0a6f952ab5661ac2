package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

// Stand-in for Compose's FocusOwner of an activity's window: no focus tree is kept here, so focus
// never moves; clearing takes it away from the focused view.
public final class FocusManagerImpl implements FocusManager {
    public final Context context;

    public FocusManagerImpl(Context context) {
        this.context = context;
    }

    // Direction 1 = next, 2 = previous; returns whether focus moved
    public boolean moveFocus(int direction) {
        return false;
    }

    // Takes the focus away from the focused view, if any.
    public final void clearFocus() {
        if (context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null) {
                focused.clearFocus();
            }
        }
    }
}
