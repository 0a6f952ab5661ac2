package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delete button of the Tankerkoenig key status: deletes the stored key (on the account's server,
 * or the guest key on this device); once deleted the settings show no stored key.
 */
public final class CredentialAction extends Lambda implements Function0 {
    public final Factory credentials;
    public final Settings settings;

    public CredentialAction(Factory credentials, Settings settings, int kind) {
        super(0);
        this.credentials = credentials;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        deleteKey(settings.source, credentials);
        return Unit.INSTANCE;
    }

    // Deletes the key in the source's scope and then clears the key shown by credentials.
    static void deleteKey(ScopeSource source, Factory credentials) {
        TankerkoenigKeys.delete(source.scope, source, deleted -> {
            if (deleted) {
                credentials.setStoredCredential(null);
            }
            return Unit.INSTANCE;
        });
    }
}
