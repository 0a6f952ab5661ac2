package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.privolix.android.R;

// Stand-in for androidx findViewTreeLifecycleOwner: the first lifecycle owner tagged on the view or
// one of its parents, or null.
public final class LifecycleOwners {
    private LifecycleOwners() {
    }

    public static LifecycleOwnerLike find(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_lifecycle_owner);
            if (tag instanceof LifecycleOwnerLike) {
                return (LifecycleOwnerLike) tag;
            }
            ViewParent parent = ViewTreeHelpers.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
