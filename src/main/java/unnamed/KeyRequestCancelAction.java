package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;

/**
 * "Cancel" on the key form: stops the key lookup or submission that is running, if any.
 */
public final class KeyRequestCancelAction implements be0 {
    public final ScopeSource scopeSource;
    public final Settings requestSettings;
    public final Settings settings;
    public final h71 state0;
    public final h71 state1;
    public final h71 state2;
    public final h71 state3;
    public final h71 state4;
    public final h71 state5;
    public final h71 state6;
    public final h71 state7;
    public final h71 state8;
    public final h71 state9;
    public final h71 requestJob;
    public final Settings resultSettings;

    public KeyRequestCancelAction(ScopeSource scopeSource, Settings requestSettings, Settings settings, h71 state0,
            h71 state1, h71 state2, h71 state3, h71 state4, h71 state5, h71 state6, h71 state7, h71 state8,
            h71 state9, h71 requestJob, Settings resultSettings) {
        this.scopeSource = scopeSource;
        this.requestSettings = requestSettings;
        this.settings = settings;
        this.state0 = state0;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.requestJob = requestJob;
        this.resultSettings = resultSettings;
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
