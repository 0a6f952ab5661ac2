package unnamed;

// Stand-in for Compose's colour-converter lambda: converts between a colour and its animation
// vector in the given colour space (kind 7).
public final class ColorFrame {
    public final int kind;
    public final ColorSpaceRef colorSpace;

    public ColorFrame(int kind, ColorSpaceRef colorSpace) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }
}
