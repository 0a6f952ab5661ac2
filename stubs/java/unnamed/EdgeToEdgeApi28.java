package unnamed;

import android.view.Window;
import android.view.WindowManager;

// Stand-in for androidx activity's edge-to-edge set-up on API 28: also draws into the short-edge
// display cutout.
public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
    @Override
    public void adjustLayout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
