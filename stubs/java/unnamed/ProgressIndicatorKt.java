package unnamed;

import android.widget.ProgressBar;

// Material's CircularProgressIndicator: an indeterminate ProgressBar.
public final class ProgressIndicatorKt {
    /**
     * Ignores colour, stroke width, track colour and cap, which Material draws.
     */
    public static void CircularProgressIndicator(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int mask) {
        UiComposer ui = (UiComposer) composer;
        ProgressBar progress = new ProgressBar(ui.context);
        progress.setIndeterminate(true);
        ui.applyModifier(progress, (mask & 1) != 0 ? null : modifier);
        ui.emit(progress);
    }
}
