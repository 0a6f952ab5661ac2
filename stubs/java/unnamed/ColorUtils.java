package unnamed;

import java.util.Locale;

// Stand-in for MapLibre's ColorUtils.colorToRgbaString: an ARGB int as "rgba(r, g, b, a)".
public final class ColorUtils {
    private ColorUtils() {
    }

    public static String colorToRgbaString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
                (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, ((color >>> 24) & 0xFF) / 255.0f);
    }
}
