package unnamed;

// Stand-in for Compose's Composer.Empty: the value of a slot that holds nothing yet.
public class ComposerConstants {
    public static final ComposerConstants Empty = new Sentinel(0);
}
