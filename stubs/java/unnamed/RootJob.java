package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

// kotlinx SupervisorJob: a root job whose children fail on their own without cancelling it.
public final class RootJob extends JobImpl {
    public RootJob(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
