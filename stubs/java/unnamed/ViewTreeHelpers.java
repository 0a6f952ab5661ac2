package unnamed;

import android.view.View;
import android.view.ViewParent;

// Stand-in for androidx core's view-tree parent lookup: the view's parent.
public final class ViewTreeHelpers {
    private ViewTreeHelpers() {
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
