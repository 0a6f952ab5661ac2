package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

// Stand-in for androidx activity's edge-to-edge set-up on API 30+: the window stops fitting the
// system windows, bar icons are set through the insets controller, and content may use any cutout.
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    protected void layOutBehindBars(Window window, View view) {
        window.setDecorFitsSystemWindows(false);
    }

    @Override
    protected void setLightBars(Window window, View view, boolean lightStatusBar, boolean lightNavigationBar) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            return;
        }
        int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(lightStatusBar ? status : 0, status);
        controller.setSystemBarsAppearance(lightNavigationBar ? navigation : 0, navigation);
    }

    @Override
    public void adjustLayout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
