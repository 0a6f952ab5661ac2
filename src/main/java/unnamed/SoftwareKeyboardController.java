package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Software keyboard controller of an activity's window.
 */
public final class SoftwareKeyboardController {
    public final Context context;

    public SoftwareKeyboardController(Context context) {
        this.context = context;
    }

    // Hides the keyboard; outside an activity there is no window to hide it from.
    public final void hide() {
        if (!(context instanceof Activity)) {
            return;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }
}
