package unnamed;

import android.view.ViewGroup;

// Stand-in for androidx activity-compose's default layout params of setContent (wrap both ways).
public final class ContentViewDefaults {
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ContentViewDefaults() {
    }
}
