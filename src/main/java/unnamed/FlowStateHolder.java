/*
 * StateHolder that passes each delta through a mapping function and runs each suspend block as a
 * scoped SuspendTask bound to this holder. It also keeps three boolean state values, all starting
 * false. isInProgress reads only enabledState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class FlowStateHolder implements StateHolder {
    public final Function1 mapper;
    public final EventQueue queue;
    public final StateListener listener;
    public final StateValue enabledState;
    public final StateValue loadingState;
    public final StateValue activeState;

    public FlowStateHolder(Function1 mapper) {
        this.mapper = mapper;
        // The listener receives this holder before the queue and the state values are assigned.
        this.listener = new StateListener(this);
        this.queue = new EventQueue();

        Boolean falseValue = false;
        this.enabledState = StateFactory.mutableOf(falseValue);
        this.loadingState = StateFactory.mutableOf(falseValue);
        this.activeState = StateFactory.mutableOf(falseValue);
    }

    @Override
    public final boolean isInProgress() {
        return ((Boolean)enabledState.getValue()).booleanValue();
    }

    @Override
    public final Object run(Priority source, SuspendBlock suspendFunction, Continuation continuation) {
        Object obj = Ranges.runScoped(new SuspendTask(this, source, suspendFunction, null, 4), continuation);
        // Follows the Kotlin suspend convention: the suspension marker is returned as is, and any
        // completed result is reported as Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float applyDelta(float value) {
        // The float is boxed for the mapper, whose result must be a Number.
        return ((Number)mapper.invoke(value)).floatValue();
    }
}
