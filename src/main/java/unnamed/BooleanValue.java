/*
 * Wraps a fixed boolean as a State whose value is boxed on each read.
 */
package unnamed;

public final class BooleanValue implements State {
    public final boolean enabled;

    public BooleanValue(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // unnamed.State
    public final Object getValue() {
        return Boolean.valueOf(this.enabled);
    }
}
