package unnamed;

// A callback run by ThrowingTask.
public interface g71 {
    void c();
}
