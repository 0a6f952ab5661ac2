package unnamed;

import com.privolix.android.R;

/**
 * Pieces of the Tankerkoenig key section that depend on the controller's state.
 */
public final class CredentialUi {
    private CredentialUi() {
    }

    // The hint for adding a key, shown only when show is true. Both paths open and close a group.
    public static void emptyStateHint(boolean show, Composer composer, int changed) {
        if (show) {
            composer.startGroup(-1590433201);
            TextKt.Text(StringResourcesKt.stringResource(R.string.tankerkoenig_key_hint, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 131070);
        } else {
            composer.startGroup(-1590433202);
        }
        composer.endNode(false);
    }

    // The key can be shown and edited once nothing is loading: no key lookup (running) and no
    // sign-in or account refresh of the controller.
    public static boolean hasUsableKey(Factory credentials, Boolean running) {
        return !Boolean.TRUE.equals(running) && !credentials.isBusy() && !credentials.isRefreshing();
    }

    // The status shown while the key is not usable, which is always a check in progress.
    public static int statusMessageRes(Factory credentials) {
        return R.string.tankerkoenig_checking;
    }
}
