package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

// Kotlin's closeFinally (y); t is Compose's CardDefaults.cardColors(containerColor).
public final class gc1 {
    public static void y(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Object t(long containerColor, gt composer) {
        return containerColor;
    }
}
