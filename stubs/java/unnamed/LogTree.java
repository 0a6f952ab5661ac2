package unnamed;

// A Timber-like logging tree that can be planted in LogForest.
public class LogTree {
}
