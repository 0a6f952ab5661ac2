package unnamed;

// Stand-in for Compose's ColorSpace as a colour carries it: identified by its id (0 = sRGB).
public final class ColorSpaceRef {
    public final int id;

    public ColorSpaceRef(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorSpaceRef && ((ColorSpaceRef) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
