package unnamed;

import android.text.Layout;

// Stand-in for Compose's TextLayout: the platform layout, line ends and horizontal positions.
public interface TextLayoutHelper {
    Layout getLayout();

    int lineEnd(int line);

    float primaryOffset(int offset, boolean upstream);

    float secondaryOffset(int offset, boolean upstream);
}
