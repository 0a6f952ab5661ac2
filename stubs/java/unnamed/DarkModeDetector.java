package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

// Stand-in for androidx activity's default dark-mode check of SystemBarStyle.auto: true when the
// resources' configuration is in night mode.
public final class DarkModeDetector {
    public static final DarkModeDetector INSTANCE = new DarkModeDetector();

    public Boolean apply(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
