package unnamed;

// Stand-in for Compose's colour-to-vector conversion; x is the shared instance.
public final class z6 {
    public static final z6 x = new z6();
}
