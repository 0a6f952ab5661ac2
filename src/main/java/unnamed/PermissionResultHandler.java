package unnamed;

import android.content.Context;

import com.privolix.android.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of the location permission request of the location button: with any permission granted
 * the location is fetched, otherwise location_denied is shown.
 */
public final class PermissionResultHandler implements Function1 {
    public final Lifecycle lifecycle;
    public final MutableState launching;
    public final MutableState resultState;
    public final Context context;
    public final CompositionScope scope;
    public final MutableState processing;
    public final MutableState errorMessage;
    public final MutableState actionState;
    public final MutableState pendingJob;

    public PermissionResultHandler(Lifecycle lifecycle, MutableState launching, MutableState resultState, Context context,
            CompositionScope scope, MutableState processing, MutableState errorMessage, MutableState actionState,
            MutableState pendingJob) {
        this.lifecycle = lifecycle;
        this.launching = launching;
        this.resultState = resultState;
        this.context = context;
        this.scope = scope;
        this.processing = processing;
        this.errorMessage = errorMessage;
        this.actionState = actionState;
        this.pendingJob = pendingJob;
    }

    @Override
    public final Object invoke(Object result) {
        processing.setValue(Boolean.FALSE);
        // The result maps each requested permission to whether it was granted.
        boolean granted = Boolean.TRUE.equals(result)
                || result instanceof Map && ((Map) result).containsValue(Boolean.TRUE);
        if (granted) {
            // The message and action states go in the slots LocationFetchCoroutine reads as its
            // message and result sink.
            errorMessage.setValue(null);
            AppHelpers.startWhenActive(lifecycle, scope, resultState, launching, context, errorMessage, actionState, pendingJob);
        } else {
            errorMessage.setValue(R.string.location_denied);
            ((Function1) resultState.getValue()).invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
