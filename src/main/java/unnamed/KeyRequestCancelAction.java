package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;

/**
 * "Cancel" on the key form: stops the key lookup or submission that is running, if any.
 */
public final class KeyRequestCancelAction implements be0 {
    public final h71 requestJob;

    public KeyRequestCancelAction(ScopeSource scopeSource, Settings requestSettings, Settings settings, h71 state0,
            h71 state1, h71 state2, h71 state3, h71 state4, h71 state5, h71 state6, h71 state7, h71 state8,
            h71 state9, h71 requestJob, Settings resultSettings) {
        this.requestJob = requestJob;
    }

    @Override
    public final Object a() {
        Job job = (Job) requestJob.getValue();
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
