/*
 * Bridges the platform accessibility node provider to an AccessibilityHelper. Each callback
 * forwards its virtual view id and arguments to the helper, and any wrapped node the helper
 * returns is unwrapped to its platform AccessibilityNodeInfo before it is handed back.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityProviderAdapter extends AccessibilityNodeProvider {
    public final AccessibilityHelper helper;

    public AccessibilityProviderAdapter(AccessibilityHelper helper) {
        this.helper = helper;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper from the helper becomes a null result instead of being dereferenced.
        NodeInfoWrapper nodeInfoCompat = helper.createNodeInfo(virtualViewId);
        if (nodeInfoCompat == null) {
            return null;
        }

        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;

        return accessibilityNodeInfo;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String string, int virtualViewId) {
        // Text search is not delegated, so this override returns null for every text and id.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper focusedInfo = helper.findFocus(focus);
        if (focusedInfo == null) {
            return null;
        }

        AccessibilityNodeInfo accessibilityNodeInfo = focusedInfo.info;

        return accessibilityNodeInfo;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return helper.performAction(virtualViewId, action, arguments);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
        // The platform node is wrapped so the helper can add extra data through its own wrapper
        // type.
        NodeInfoWrapper nodeInfoCompat = new NodeInfoWrapper(accessibilityNodeInfo);
        helper.addExtraData(virtualViewId, nodeInfoCompat, extraDataKey, arguments);
    }
}
