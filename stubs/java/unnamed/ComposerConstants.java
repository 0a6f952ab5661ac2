package unnamed;

// Stand-in for Compose's Composer.Empty: the value of a slot that holds nothing yet.
public class ComposerConstants {
    public static final Sentinel a = new Sentinel(0);
    public static final ComposerConstants Empty = a;
}
