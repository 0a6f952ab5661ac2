package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A slot for one running job: a new job replaces (and cancels) the one held before. */
public final class JobHolder {
    public final AtomicReference<Object> current = new AtomicReference<>();
}
