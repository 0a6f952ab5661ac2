package unnamed;

// Request presets; standard is the one submitBlock uses.
public final class Presets {
    public static final Presets standard = new Presets();
}
