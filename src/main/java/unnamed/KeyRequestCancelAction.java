/*
 * Cancels the Job that KeyRequestAction or KeyRequestSubmitAction stored in requestJob. Of its
 * constructor arguments, only requestJob is kept.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Cancel" on the key form: stops the key lookup or submission that is running, if any.
 */
public final class KeyRequestCancelAction implements Function0 {
    public final MutableState requestJob;

    public KeyRequestCancelAction(ScopeSource scopeSource, Settings requestSettings, Settings settings, MutableState state0,
            MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8,
            MutableState state9, MutableState requestJob, Settings resultSettings) {
        this.requestJob = requestJob;
    }

    @Override
    public final Object invoke() {
        Job job = (Job) requestJob.getValue();
        // When no job is stored, the tap does nothing. The reference is not cleared here;
        // requestJob keeps it until the job's own callback sets it to null.
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
