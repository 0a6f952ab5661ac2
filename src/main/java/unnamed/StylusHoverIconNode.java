/*
 * Hover-icon node limited to pointer types 3 and 4. It stores the requested icon into the icon
 * holder provided through the composition, and uses a fixed traverse key to identify nodes of this
 * kind.
 */
package unnamed;

public final class StylusHoverIconNode extends HoverIconNodeBase {
    @Override
    public final boolean acceptsPointerType(int i) {
        if (i == 3 || i == 4) {
            return true;
        }
        return false;
    }

    @Override
    public final void applyIcon(HoverIcon icon) {
        IconHolder holder = (IconHolder) ComposeHelpers.currentValueOf(this, LocalKeys.ICON_HOLDER);
        IconHolderImpl impl = (IconHolderImpl) holder;
        // A null holder is skipped. A holder of any other implementation would fail the cast
        // above.
        if (impl != null) impl.icon = icon;
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIconNode(IconSpec icon, TouchBounds bounds) {
        super(icon, bounds);
    }
}
