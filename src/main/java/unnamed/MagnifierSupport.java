/*
 * Reports magnifier support as true only from Android API level 28, and holds one shared semantics
 * key for the magnifier position in root.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final SemanticsPropertyKey magnifierPositionInRootKey = new SemanticsPropertyKey("MagnifierPositionInRoot");

    public static boolean supportsMagnifier() {
        if (Build.VERSION.SDK_INT >= 28) {
            return true;
        }
        return false;
    }
}
