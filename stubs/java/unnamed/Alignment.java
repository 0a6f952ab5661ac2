package unnamed;

// Compose's Alignment.Start and Alignment.Top.
public final class Alignment {
    /**
     * A plain string here, unlike Compose's horizontal bias alignment.
     */
    public static final Object Start = "Alignment.Start";

    public static final VerticalAlignment Top = new VerticalAlignment(-1f);
}
