package unnamed;

public final class LoaderInfo extends LiveData {
    public final Loader loader;
    public LoaderObserver observer;
    public LifecycleOwner lifecycleOwner;

    /**
     * Claims the loader: it may belong to only one registration, so a second one fails before
     * the loader's back-reference would be overwritten.
     */
    public LoaderInfo(Loader loader) {
        this.loader = loader;
        if (loader.registration != null) {
            Logger.fail("There is already a listener registered");
            throw null;
        }
        loader.registration = this;
    }

    // Becomes active: resets the loader's flags and semaphore, then starts it.
    @Override
    public final void onActive() {
        Loader loader = this.loader;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        // Drop permits left from an earlier active period so they are not counted in this one.
        loader.finishedLoads.drainPermits();
        loader.startLoading();
    }

    // Becomes inactive.
    @Override
    public final void onInactive() {
        this.loader.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        // Removing an observer also forgets the remembered pair, so deliverPending does nothing
        // until both are set again.
        this.lifecycleOwner = null;
        this.observer = null;
    }

    // Re-attaches the remembered observer so the current value is delivered again.
    public final void deliverPending() {
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner == null) {
            return;
        }
        LoaderObserver data = this.observer;
        if (data == null) {
            return;
        }
        // Calls super.removeObserver rather than the override, which would clear lifecycleOwner
        // and observer before observe could use them.
        super.removeObserver(data);
        observe(owner, data);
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
        Class<?> cls = this.loader.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append("}}");
        return sb.toString();
    }
}
