package unnamed;

// A callback run by ThrowingTask.
public interface TaskCallback {
    void run();
}
