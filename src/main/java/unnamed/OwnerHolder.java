/*
 * Holds one Owner reference that is fixed at construction.
 */
package unnamed;

public final class OwnerHolder {
    public final Owner owner;

    public OwnerHolder(Owner owner) {
        this.owner = owner;
    }
}
