package unnamed;

// A listener that takes each handled candidate; it is a ValueCallback.
public interface ListenerHolder extends ValueCallback {
}
