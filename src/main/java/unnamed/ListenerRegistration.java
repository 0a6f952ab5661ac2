package unnamed;

public final class ListenerRegistration extends LiveData {
    public final Loader listener;
    public LoaderObserver pendingData;
    public LifecycleOwner pendingLoader;

    /**
     * Claims the listener: it may belong to only one registration, so a second one fails before
     * the listener's back-reference would be overwritten.
     */
    public ListenerRegistration(Loader fullListener) {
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
        Loader listener = this.listener;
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
    public final void g(Observer observer) {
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
        LoaderObserver data = this.pendingData;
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
