package unnamed;

import android.os.Bundle;

// Stand-in for androidx core's AccessibilityNodeProviderCompat: the provider steps a helper serves.
public abstract class AccessibilityHelper {
    public abstract NodeInfoWrapper createNodeInfo(int virtualViewId);

    public abstract NodeInfoWrapper findFocus(int focus);

    public abstract boolean performAction(int virtualViewId, int action, Bundle arguments);

    public abstract void addExtraData(int virtualViewId, NodeInfoWrapper info, String extraDataKey, Bundle arguments);
}
