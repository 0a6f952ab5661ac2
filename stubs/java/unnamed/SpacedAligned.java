/*
 * Holds only the spacing and alignment, unlike Compose's spacedBy arrangement, which also places
 * the children.
 */
package unnamed;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment).
public final class SpacedAligned {
    public final float space;
    public final SpacingAlignment alignment;

    public SpacedAligned(float space, SpacingAlignment alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
