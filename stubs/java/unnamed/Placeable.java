package unnamed;

// Stand-in for Compose's Placeable: a measured size.
public class Placeable {
    public int width;
    public int height;
}
