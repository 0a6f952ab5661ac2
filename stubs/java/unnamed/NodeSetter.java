package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function2;

// Stand-in for Compose's node setters (Updater.set targets), applied to the node's view (the composer
// applies MODIFIER itself), plus the fold that lists a combined modifier's parts (APPEND).
public final class NodeSetter implements Function2 {
    public static final NodeSetter POLICY = new NodeSetter(0);
    public static final NodeSetter LOCALS = new NodeSetter(1);
    public static final NodeSetter KEY_HASH = new NodeSetter(2);
    public static final NodeSetter MODIFIER = new NodeSetter(3);
    public static final NodeSetter APPEND = new NodeSetter(4);

    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object value) {
        switch (kind) {
            case 0:
                // A spaced column keeps its gap as a transparent divider between the children.
                if (target instanceof LinearLayout && value instanceof LayoutPolicy && ((LayoutPolicy) value).spacing > 0) {
                    LinearLayout column = (LinearLayout) target;
                    GradientDrawable gap = new GradientDrawable();
                    gap.setSize(0, Math.round(((LayoutPolicy) value).spacing * column.getResources().getDisplayMetrics().density));
                    column.setDividerDrawable(gap);
                    column.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
                return kotlin.Unit.INSTANCE;
            case 4: {
                // (text so far, element) -> "a, b"
                String acc = (String) target;
                return acc.isEmpty() ? String.valueOf(value) : acc + ", " + value;
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
