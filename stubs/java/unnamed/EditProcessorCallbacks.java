package unnamed;

// Stand-in for Compose's text-input argument (the edit-processor callbacks).
public interface EditProcessorCallbacks {
}
