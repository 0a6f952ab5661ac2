package unnamed;

// Takes requests with their presets.
public interface RequestDispatcher {
    void submit(IdRequest request, Presets presets);
}
