package unnamed;

// Compose's CardDefaults: cardColors(containerColor).
public final class CardDefaults {
    /**
     * Gives the bare colour, not CardColors.
     */
    public static Object cardColors(long containerColor, Composer composer) {
        return containerColor;
    }
}
