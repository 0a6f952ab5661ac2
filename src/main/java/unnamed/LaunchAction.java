/*
 * Zero-argument action that builds a StartupTask from its stored context, lifecycle, stores,
 * address source, dispatcher, credentials and failure callback. It hands that task to
 * ActionRunner.launch together with the settings factory, scope, repository and success callback.
 * All inputs are fixed at construction, so each invoke launches with the same objects.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    public final Factory settingsStore;

    public final CoroutineScope scope;

    public final NativeAuthStore repository;

    public final Function0 onSuccess;

    public final Context context;

    public final LifecycleRegistry lifecycle;

    public final AddressSource addressSource;

    public final IoDispatcher ioDispatcher;

    public final Credentials settings;

    public final Function0 onFailure;

    public LaunchAction(Factory settingsStore, CoroutineScope scope, NativeAuthStore repository, Function0 onSuccess, Context context, LifecycleRegistry lifecycle, AddressSource addressSource, IoDispatcher ioDispatcher, Credentials settings, Function0 onFailure) {
        this.settingsStore = settingsStore;
        this.scope = scope;
        this.repository = repository;
        this.onSuccess = onSuccess;
        this.context = context;
        this.lifecycle = lifecycle;
        this.addressSource = addressSource;
        this.ioDispatcher = ioDispatcher;
        this.settings = settings;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new StartupTask, so repeated calls hand separate task instances to
        // the launch.
        StartupTask task = new StartupTask(this.context, this.lifecycle, this.settingsStore, this.addressSource, this.ioDispatcher, this.settings, this.repository, this.onFailure, null);
        ActionRunner.launch(this.settingsStore, this.scope, this.repository, this.onSuccess, false, task, 48);
        // Always yields Unit.INSTANCE, whatever the launch does.
        return Unit.INSTANCE;
    }
}
