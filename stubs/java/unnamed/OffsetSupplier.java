package unnamed;

// Stand-in for Compose's offset provider of a popup: the current offset (a PixelOffset).
public interface OffsetSupplier {
    Object current();
}
