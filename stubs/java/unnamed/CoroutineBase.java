package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

// A coroutine to be started in a fixed context; start(...) launches the block there with kotlinx.
public abstract class CoroutineBase {
    public final CoroutineContext context;
    public kotlinx.coroutines.Job job;

    protected CoroutineBase(CoroutineContext context) {
        this.context = context;
    }

    public final void start(CoroutineStart start, Object receiver, Object block) {
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, start, (Function2) block);
    }
}
