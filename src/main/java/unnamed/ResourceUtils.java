package unnamed;

import android.app.Application;

/** Resource texts where no Context is at hand: read through the running application. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId, Object... formatArgs) {
        return application().getString(resId, formatArgs);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
