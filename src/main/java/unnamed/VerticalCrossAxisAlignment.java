/*
 * A cross-axis alignment that always places content at the top: every offset is 0, every instance
 * equals every other, and all share the hash of -1.0F.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends CrossAxisAlignment {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerticalCrossAxisAlignment) {
                VerticalAlignment vertical = Alignment.Top;
                if (vertical.equals(vertical)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0F);
    }

    @Override
    public final int align(int space, LayoutDirection layoutDirection) {
        // 1.0F + -1.0F is 0, so any space gives 0, e.g. space 40 gives round(0 * 20) = 0;
        // layoutDirection is not used.
        return Math.round((1.0F + -1.0F) * ((space + 0) / 2.0F));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VerticalCrossAxisAlignment(vertical=");
        sb.append(Alignment.Top);
        sb.append(")");
        return sb.toString();
    }
}
