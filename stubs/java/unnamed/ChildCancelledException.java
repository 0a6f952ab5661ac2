package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx ChildCancelledException: cancels the previous child of a transformLatest collector.
public final class ChildCancelledException extends CancellationException {
    public final int kind;

    public ChildCancelledException(int kind, String message) {
        super(message);
        this.kind = kind;
    }
}
