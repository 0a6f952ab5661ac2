package unnamed;

import java.util.concurrent.ThreadFactory;

// The thread factory of a worker pool.
public interface WorkerThreadFactory extends ThreadFactory {
}
