package unnamed;

// Stand-in for emoji2's InitCallback: remembers whether loading ended well for the state it was
// made for.
public final class LoadCallback {
    public final Object state;
    public final ServiceHolder holder;
    public Boolean loaded;

    public LoadCallback(Object state, ServiceHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    public void onInitialized() {
        loaded = true;
    }

    public void onFailed(Throwable throwable) {
        loaded = false;
    }
}
