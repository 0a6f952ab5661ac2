package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Stand-in for activity-compose's launcher-registering effect: fills the holder with the registry
// (the activity), key, contract and callback state; the returned dispose step unregisters it.
public final class RegisterLauncherEffect implements Function1 {
    public final LauncherHolder holder;
    public final Object registry;
    public final String key;
    public final AppHelpers contract;
    public final MutableState callback;

    public RegisterLauncherEffect(LauncherHolder holder, Object registry, String key, AppHelpers contract, MutableState callback) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope) {
        holder.activity = (BaseComponentActivity) registry;
        holder.key = key;
        holder.contract = contract;
        holder.callback = callback;
        Function0<Object> unregister = () -> {
            holder.activity = null;
            return Unit.INSTANCE;
        };
        return unregister;
    }
}
