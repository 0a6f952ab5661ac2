package unnamed;

import kotlin.Unit;

/**
 * "Check again" on the key form: looks up whether a key is stored (on the account's server, or on
 * this device for a guest) and shows it when found. The running lookup is kept in requestJob so
 * KeyRequestCancelAction can stop it.
 */
public final class KeyRequestAction extends bf0 implements be0 {
    public final ScopeSource scopeSource;
    public final h71 requestJob;

    public KeyRequestAction(ScopeSource scopeSource, Settings requestSettings, Settings settings, h71 state0, h71 state1,
            h71 state2, h71 state3, h71 state4, h71 state5, h71 state6, h71 state7, h71 state8, h71 state9,
            h71 requestJob) {
        super(0);
        this.scopeSource = scopeSource;
        this.requestJob = requestJob;
    }

    @Override
    public final Object a() {
        ScopeSource source = scopeSource;
        requestJob.setValue(TankerkoenigKeys.load(source.scope, source, stored -> {
            if (stored != null) {
                source.credentials.setStoredCredential(stored);
            }
            requestJob.setValue(null);
            return Unit.INSTANCE;
        }));
        return Unit.INSTANCE;
    }
}
