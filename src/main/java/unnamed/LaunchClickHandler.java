package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the location button: with a location permission the location is fetched at once,
 * otherwise the permissions are requested and PermissionResultHandler continues.
 */
public final class LaunchClickHandler implements Function0 {
    public static final String[] PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public final Function0 enabledProvider;
    public final ManagedLauncher launcher;
    public final MutableState launching;
    public final MutableState processing;
    public final MutableState errorMessage;
    public final MutableState resultState;
    public final Context context;
    public final Lifecycle lifecycle;
    public final CompositionScope scope;
    public final MutableState actionState;
    public final MutableState pendingJob;

    public LaunchClickHandler(Function0 enabledProvider, ManagedLauncher launcher, MutableState launching,
            MutableState processing, MutableState errorMessage, MutableState resultState, Context context,
            Lifecycle lifecycle, CompositionScope scope, MutableState actionState, MutableState pendingJob) {
        this.enabledProvider = enabledProvider;
        this.launcher = launcher;
        this.launching = launching;
        this.processing = processing;
        this.errorMessage = errorMessage;
        this.resultState = resultState;
        this.context = context;
        this.lifecycle = lifecycle;
        this.scope = scope;
        this.actionState = actionState;
        this.pendingJob = pendingJob;
    }

    @Override
    public final Object invoke() {
        // A second tap while a request or fetch runs does nothing.
        if (!(Boolean) enabledProvider.invoke() || (Boolean) launching.getValue() || (Boolean) processing.getValue()) {
            return Unit.INSTANCE;
        }
        errorMessage.setValue(null);
        if (PermissionChecks.check(context, PERMISSIONS[0]) == 0 || PermissionChecks.check(context, PERMISSIONS[1]) == 0) {
            // The message and action states go in the slots LocationFetchCoroutine reads as its
            // message and result sink.
            AppHelpers.startWhenActive(lifecycle, scope, resultState, launching, context, errorMessage, actionState, pendingJob);
        } else {
            processing.setValue(Boolean.TRUE);
            launcher.launch(PERMISSIONS);
        }
        return Unit.INSTANCE;
    }
}
