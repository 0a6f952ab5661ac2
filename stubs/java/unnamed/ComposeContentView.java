package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

// Stand-in for Compose's ComposeView: a FrameLayout holding a scrollable column into which the
// content is composed at setContent, and again whenever a state it read is written. Leaving the
// window ends the composition (effects stop, remembered observers are forgotten).
public final class ComposeContentView extends FrameLayout {
    public UiComposer composer;

    public ComposeContentView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Object content) {
        if (composer != null) {
            composer.dispose();
        }
        removeAllViews();
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // The light palette's surface, so the dark default text stays readable on any window theme.
        column.setBackgroundColor(0xFFFFFBFE);
        scroll.addView(column);
        addView(scroll);
        composer = new UiComposer(getContext(), column, content);
        composer.compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null) {
            composer.dispose();
        }
    }
}
