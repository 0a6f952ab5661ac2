package unnamed;

// Stand-in for Compose's colour-to-vector conversion; INSTANCE is the shared instance.
public final class ColorVectorConverter {
    public static final ColorVectorConverter INSTANCE = new ColorVectorConverter();
}
