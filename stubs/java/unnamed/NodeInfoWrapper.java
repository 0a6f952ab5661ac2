package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

// Stand-in for androidx core's AccessibilityNodeInfoCompat: wraps the platform node.
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
