package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx AbortFlowException: ends a collect early; owner is the collector that threw it.
public final class AbortFlowException extends CancellationException {
    public final Object owner;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
