package unnamed;

// Stand-in for Compose's pointer-change checks: released, and outside the node's bounds.
public final class ResultsUtils {
    private ResultsUtils() {
    }

    public static boolean isHidden(ResultItem change) {
        return !change.getFlag();
    }

    // size packs integer width high and height low; padding packs float x/y extensions
    public static boolean isMatch(ResultItem change, long size, long padding) {
        long position = change.getPosition();
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        float padX = Float.intBitsToFloat((int) (padding >> 32));
        float padY = Float.intBitsToFloat((int) padding);
        return x < -padX || x > (int) (size >> 32) + padX || y < -padY || y > (int) size + padY;
    }
}
