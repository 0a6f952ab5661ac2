package unnamed;

public final class ListenerRegistration extends l61 {
    public final el2 listener;
    public ww0 pendingData;
    public LifecycleOwner pendingLoader;

    /**
     * Claims the listener: it may belong to only one registration, so a second one fails before
     * the listener's back-reference would be overwritten.
     */
    public ListenerRegistration(el2 fullListener) {
        this.listener = fullListener;
        if (fullListener.a != null) {
            Logger.fail("There is already a listener registered");
            throw null;
        }
        fullListener.a = this;
    }

    // Becomes active: resets the listener's flags and semaphore, then starts it.
    @Override
    public final void e() {
        el2 listener = this.listener;
        listener.b = true;
        listener.d = false;
        listener.c = false;
        // Drop permits left from an earlier active period so they are not counted in this one.
        listener.i.drainPermits();
        listener.c();
    }

    // Becomes inactive.
    @Override
    public final void f() {
        this.listener.b = false;
    }

    @Override
    public final void g(ab1 observer) {
        super.g(observer);
        // Removing an observer also forgets the remembered pair, so deliverPending does nothing
        // until both are set again.
        this.pendingLoader = null;
        this.pendingData = null;
    }

    // Re-attaches the remembered observer so the current value is delivered again.
    public final void deliverPending() {
        LifecycleOwner loader = this.pendingLoader;
        if (loader == null) {
            return;
        }
        ww0 data = this.pendingData;
        if (data == null) {
            return;
        }
        // Calls super.g rather than the override, which would clear pendingLoader and pendingData
        // before d could use them.
        super.g(data);
        d(loader, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        // The id in this text is always 0.
        sb.append(0);
        sb.append(" : ");
        Class<?> cls = this.listener.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append("}}");
        return sb.toString();
    }
}
