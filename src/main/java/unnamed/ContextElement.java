package unnamed;

public abstract class ContextElement implements xw {
    public final yw key;

    /**
     * The key is fixed here, and getKey always returns it.
     */
    public ContextElement(yw key) {
        this.key = key;
    }

    @Override
    public final yw getKey() {
        return this.key;
    }

    @Override
    public final zw k(zw context) {
        return h31.J(this, context);
    }

    @Override
    public xw m(yw otherKey) {
        return h31.A(this, otherKey);
    }

    @Override
    public final Object q(qe0 operation, Object initial) {
        // A single element folds by one call of the operation, with initial and this.
        return operation.f(initial, this);
    }

    @Override
    public zw t(yw otherKey) {
        return h31.E(this, otherKey);
    }
}
