package unnamed;

import com.privolix.android.R;

import kotlin.jvm.functions.Function0;

/**
 * The stored Tankerkoenig key: where it is kept, a button to change it and one to delete it.
 * Both buttons are disabled while the controller is busy.
 */
public final class StoredCredentialCard {
    private StoredCredentialCard() {
    }

    public static void show(StoredCredential stored, Factory credentials, Function0 edit, Function0 reset, Composer composer, int changed) {
        int where = stored.onServer ? R.string.tankerkoenig_key_on_account : R.string.tankerkoenig_key_on_device;
        TextKt.Text(StringResourcesKt.stringResource(where, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        boolean enabled = !credentials.isBusy();
        ButtonKt.TextButton(edit, null, enabled, null, null, null, CredentialScreenContent.changeButtonLabel, composer, 805306368, 506);
        ButtonKt.TextButton(reset, null, enabled, null, null, null, CredentialScreenContent.deleteButtonLabel, composer, 805306368, 506);
    }
}
