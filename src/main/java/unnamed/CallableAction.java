/*
 * Starts one of three background tasks through ActionRunner.launch when invoked, and the stage
 * value picks which one. The first constructor takes its stage as an argument and stores a
 * Context, LifecycleRegistry and AddressSource in the three Object fields. The second constructor
 * fixes stage at 2 and stores an IoDispatcher, RouteKey and a second Function0 there instead.
 * invoke casts those fields back by stage, so the stage must match the constructor that filled
 * them, or the cast throws ClassCastException. Every call returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class CallableAction implements Function0 {
    public final int stage;
    public final CoroutineScope repository;
    public final Factory scope;
    public final String routeId;
    public final NativeAuthStore location;
    /**
     * context, content and extra are typed Object because the two constructors store different
     * types in them.
     */
    public final Object context;
    public final Object content;
    public final Function0 next;
    public final Object extra;

    public CallableAction(Factory scope, CoroutineScope repository, NativeAuthStore location, Function0 next, String routeId, Context context, LifecycleRegistry content,
            AddressSource extra, int stage) {
        this.stage = stage;
        this.scope = scope;
        this.repository = repository;
        this.location = location;
        this.next = next;
        this.routeId = routeId;
        this.context = context;
        this.content = content;
        this.extra = extra;
    }

    public CallableAction(CoroutineScope repository, Factory scope, String routeId, NativeAuthStore location, IoDispatcher context, RouteKey content, Function0 next, Function0 extra) {
        this.stage = 2;
        this.repository = repository;
        this.scope = scope;
        this.routeId = routeId;
        this.location = location;
        this.context = context;
        this.content = content;
        this.next = next;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Stages 0 and 1 differ only in the last int handed to IdentityLinker. Any stage other
        // than 0 or 1 takes the default branch and its casts.
        switch (this.stage) {
            case 0: {
                Context context = (Context) this.context;
                LifecycleRegistry content = (LifecycleRegistry) this.content;
                AddressSource addressSource = (AddressSource) this.extra;
                ActionRunner.launch(this.scope, this.repository, this.location, this.next, true, new IdentityLinker(this.routeId, this.location, this.scope, context, content, addressSource, null, 0), 32);
                break;
            }
            case 1: {
                Context context2 = (Context) this.context;
                LifecycleRegistry content2 = (LifecycleRegistry) this.content;
                AddressSource addressSource2 = (AddressSource) this.extra;
                ActionRunner.launch(this.scope, this.repository, this.location, this.next, true, new IdentityLinker(this.routeId, this.location, this.scope, context2, content2, addressSource2, null, 1), 32);
                break;
            }
            default: {
                IoDispatcher dispatcher = (IoDispatcher) this.context;
                RouteKey routeKey = (RouteKey) this.content;
                // In this branch next and extra swap roles: extra becomes the callback given to
                // launch, and next is handed to RouteLaunchTask.
                Function0 onDone = (Function0) this.extra;
                // routeKey is dereferenced here, so a null RouteKey throws NullPointerException
                // before anything is launched.
                String key = routeKey.value;
                ActionRunner.launch(this.scope, this.repository, this.location, onDone, true, new RouteLaunchTask(dispatcher, this.routeId, key, this.location, this.scope, this.next, null), 32);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
