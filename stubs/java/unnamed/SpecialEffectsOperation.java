package unnamed;

import android.view.View;

// Stand-in for fragment's special-effects operation: the view it animates.
public final class SpecialEffectsOperation {
    public View view;
}
