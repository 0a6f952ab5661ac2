package unnamed;

// Stand-in for Compose's Color value class: a packed colour whose low 6 bits hold the colour-space id.
public final class ColorState {
    public final long value;

    public ColorState(long value) {
        this.value = value;
    }

    // The colour space of a packed colour
    public static ColorSpaceRef colorSpaceOf(long color) {
        return new ColorSpaceRef((int) (color & 0x3fL));
    }
}
