package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Focus controller of an activity's window.
 */
public final class op {
    public final Context context;

    public op(Context context) {
        this.context = context;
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
