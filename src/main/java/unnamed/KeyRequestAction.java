package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Check again" on the key form: looks up whether a key is stored (on the account's server, or on
 * this device for a guest) and shows it when found. The running lookup is kept in requestJob so
 * KeyRequestCancelAction can stop it.
 */
public final class KeyRequestAction extends Lambda implements Function0 {
    public final ScopeSource scopeSource;
    public final MutableState requestJob;

    public KeyRequestAction(ScopeSource scopeSource, Settings requestSettings, Settings settings, MutableState state0, MutableState state1,
            MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9,
            MutableState requestJob) {
        super(0);
        this.scopeSource = scopeSource;
        this.requestJob = requestJob;
    }

    @Override
    public final Object invoke() {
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
