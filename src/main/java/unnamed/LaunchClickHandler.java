package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * Click on the location button: with a location permission the location is fetched at once,
 * otherwise the permissions are requested and PermissionResultHandler continues.
 */
public final class LaunchClickHandler implements NoArgCallback {
    public static final String[] PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public final NoArgCallback enabledProvider;
    public final ManagedLauncher launcher;
    public final MutableValue launching;
    public final MutableValue processing;
    public final MutableValue errorMessage;
    public final MutableValue resultState;
    public final Context context;
    public final Lifecycle lifecycle;
    public final CompositionScope scope;
    public final MutableValue actionState;
    public final MutableValue pendingJob;

    public LaunchClickHandler(NoArgCallback enabledProvider, ManagedLauncher launcher, MutableValue launching,
            MutableValue processing, MutableValue errorMessage, MutableValue resultState, Context context,
            Lifecycle lifecycle, CompositionScope scope, MutableValue actionState, MutableValue pendingJob) {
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
