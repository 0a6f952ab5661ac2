/*
 * Abstract base for color spaces that carry a name, an id and a packed model value, with
 * subclasses supplying component ranges, linearization, packing and conversion. Equality and
 * hashing both use the name, the id and the model, with models compared through
 * WithContextHelper.sameModel.
 */
package unnamed;

public abstract class ColorSpace {
    public final String name;
    public final int id;

    public final long model;

    public ColorSpace(int id, long model, String name) {
        this.name = name;
        this.model = model;
        this.id = id;

        // Fields are assigned before validation, so a null name fails at length() with a
        // NullPointerException and an empty name is logged, then rejected the same way.
        if (name.length() == 0) {
            Logger.error("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        // The inclusive range is -1 to 63, so 64 or -2 is rejected.
        if (id < -1 || id > 63) {
            Logger.error("The id must be between -1 and 63");
            throw null;
        }
    }

    public boolean isWideGamut() { return false; }

    public abstract float getMinComponent(int  p0);

    public abstract float getMaxComponent(int  p0);

    public abstract float toLinear(float  p0, float  p1, float  p2);

    public abstract long toPacked(float r, float g, float b);

    public abstract long convert(float r, float g, float b, float a, ColorSpace destination);

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ColorSpace that = (ColorSpace) o;

        if (id != that.id) return false;
        if (!name.equals(that.name)) return false;

        return WithContextHelper.sameModel(model, that.model);
    }

    @Override public int hashCode() {
        return HashUtils.combine(name.hashCode() * 31, 31, model) + id;
    }

    @Override public final String toString() {
        return name + " (id=" + id + ", model=" + WithContextHelper.formatModel(model) + ")";
    }
}
