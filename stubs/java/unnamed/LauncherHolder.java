package unnamed;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

// Stand-in for activity-compose's launcher holder: what RegisterLauncherEffect registered (the
// activity, contract and the state holding the result callback), and the launch itself.
public final class LauncherHolder {
    public BaseComponentActivity activity;
    public String key;
    public AppHelpers contract;
    public MutableState callback;

    // A result the contract knows at once is delivered at once; otherwise the activity starts the
    // request and hands its answer to deliver.
    public void launch(Object input) {
        if (activity == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        ImmediateResult immediate = contract.getSynchronousResult(activity, input);
        if (immediate != null) {
            ((Function1) callback.getValue()).invoke(immediate.value);
            return;
        }
        activity.startForResult(contract.createIntent(activity, input), this);
    }

    public void deliver(int resultCode, Intent data) {
        ((Function1) callback.getValue()).invoke(contract.parseResult(data, resultCode));
    }
}
