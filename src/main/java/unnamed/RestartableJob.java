/*
 * Runs a coroutine block for as long as this object stays remembered. onRemembered launches the
 * block in a scope built from the given context, onForgotten cancels it, and onAbandoned only
 * drops the reference. The object also serves as a coroutine exception handler, added to its own
 * scope only when the context holds a KeyedRouteProvider.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

public final class RestartableJob implements RememberObserver, CoroutineExceptionHandler {
    public Job job;
    public final Context2 context;
    public final Function2 block;
    public final ContextScope scope;

    public RestartableJob(Context2 context, Function2 block) {
        this.context = context;
        this.block = block;
        // Without a KeyedRouteProvider in the context, EmptyContext is added instead, so this
        // object is not installed as the scope's exception handler.
        scope = Ranges.scopeOf(context.plus(context.get(KeyedRouteProvider.KEY) != null ? this : EmptyContext.INSTANCE));
    }

    @Override
    public final void onRemembered() {
        // A job still held means a second onRemembered came without a forget in between. That job
        // is cancelled before the new launch, so the old one is told to stop before the new one
        // starts.
        if (job != null) {
            CancellationException cause = new CancellationException("Old job was still running!");
            cause.initCause(null);
            job.cancel(cause);
        }
        job = WithContextHelper.launch(scope, null, null, block, 3);
    }

    @Override
    public final void onForgotten() {
        // A job still running is cancelled as the effect leaves; a completion handler is attached
        // and the reference is dropped either way.
        if (job != null) {
            job.cancel(new CancellationException("The effect left the composition"));
            job.invokeOnCompletion(new CompletionHandler(1));
        }
        job = null;
    }

    @Override
    public final void onAbandoned() {
        if (job != null) {
            job.invokeOnCompletion(new CompletionHandler(1));
        }
        job = null;
    }

    @Override
    public final Key2 getKey() {
        return ExceptionHandlerKey.KEY;
    }

    @Override
    public final Context2 plus(Context2 context) {
        return ElementSupport.plus(this, context);
    }

    @Override
    public final Element get(Key2 key) {
        return ElementSupport.get(this, key);
    }

    @Override
    public final void handleException(Context2 context, Throwable e) throws Throwable {
        KeyedRouteProvider declaredRoute = (KeyedRouteProvider) context.get(KeyedRouteProvider.KEY);
        if (declaredRoute != null) {
            Awaiter.handle(e, new PriceSourceAction(6, declaredRoute, this));
        }
        // The lookup uses the constructor's context, which does not contain this object, so the
        // exception goes to an outer handler. If there is none, the exception is rethrown.
        CoroutineExceptionHandler nextHandler = (CoroutineExceptionHandler) this.context.get(ExceptionHandlerKey.KEY);
        if (nextHandler == null) {
            throw e;
        }
        nextHandler.handleException(context, e);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Context2 minusKey(Key2 key) {
        return ElementSupport.minusKey(this, key);
    }
}
