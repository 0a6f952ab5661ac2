package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.privolix.android.R;

// Stand-in for androidx findViewTreeSavedStateRegistryOwner: the first saved-state owner tagged on
// the view or one of its parents, or null.
public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static Object find(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_saved_state_registry_owner);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = ViewTreeHelpers.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
