/*
 * Zero-argument action that builds a ProofVerifyAction from its stored context, options, address
 * source, dispatcher, key and auth store. It then hands that action to ActionRunner.run together
 * with the same factory, launch context, store and callback. The mode set at construction only
 * selects the action's last constructor argument: mode 0 passes 0 and every other mode passes 1.
 * Each call creates a fresh action and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeLauncher implements Function0 {
    /**
     * Any value other than 0 takes the default branch, so negative or large modes behave like 1.
     */
    public final int mode;
    public final Factory scope;
    public final LaunchContext context;
    public final NativeAuthStore state;
    public final Function0 callback;
    public final Context appContext;
    public final LaunchOptions options;
    public final AddressSource viewModel;
    public final IoDispatcher repository;
    public final String key;

    public ModeLauncher(Factory scope, LaunchContext context, NativeAuthStore state, Function0 callback, Context appContext, LaunchOptions options, AddressSource viewModel, IoDispatcher repository, String key, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.context = context;
        this.state = state;
        this.callback = callback;
        this.appContext = appContext;
        this.options = options;
        this.viewModel = viewModel;
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                Factory factory = this.scope;
                NativeAuthStore store = this.state;

                // Both branches pass null in the same slot and differ only in the final argument.
                var printerUseCase = new ProofVerifyAction(
                        this.appContext,
                        this.options,
                        factory,
                        this.viewModel,
                        this.repository,
                        this.key,
                        store,
                        null,
                        0
                );

                // The false flag and 48 are passed unchanged in both branches. The runner's result
                // is not inspected, so invoke returns Unit either way.
                ActionRunner.run(factory, this.context, store, this.callback, false, printerUseCase, 48);
                return Unit.INSTANCE;
            }
            default -> {
                Factory factory = this.scope;
                NativeAuthStore store = this.state;

                ProofVerifyAction permissionUseCase = new ProofVerifyAction(
                        this.appContext,
                        this.options,
                        factory,
                        this.viewModel,
                        this.repository,
                        this.key,
                        store,
                        null,
                        1
                );

                ActionRunner.run(factory, this.context, store, this.callback, false, permissionUseCase, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
