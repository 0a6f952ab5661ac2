package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// The updater of a ScopedJob's state.
public final class JobStateFields {
    public static final AtomicReferenceFieldUpdater<ScopedJob, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(ScopedJob.class, Object.class, "state");
}
