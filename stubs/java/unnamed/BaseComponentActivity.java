package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

// Stand-in for androidx ComponentActivity: an Activity that owns lifecycleRegistry and moves it
// CREATED -> STARTED -> RESUMED and back down to DESTROYED as the activity's callbacks run. It is
// also the result registry of the launchers: requests started here are answered to their holders.
public class BaseComponentActivity extends Activity implements LifecycleOwnerLike, ViewModelStoreOwner, ResultRegistryOwner {
    public final Lifecycle lifecycleRegistry = new Lifecycle(this);
    public final HashMap<Integer, LauncherHolder> pendingResults = new HashMap<>();
    public int lastRequestCode;

    @Override
    public Lifecycle lifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public Object registry() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
    }

    // Going down, observers hear of the event before the activity's own callback runs.
    @Override
    protected void onPause() {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    // A permission request goes to requestPermissions, anything else to startActivityForResult.
    public void startForResult(Intent intent, LauncherHolder holder) {
        int requestCode = ++lastRequestCode;
        pendingResults.put(requestCode, holder);
        if (ActivityContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            requestPermissions(intent.getStringArrayExtra(ActivityContract.EXTRA_PERMISSIONS), requestCode);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LauncherHolder holder = pendingResults.remove(requestCode);
        if (holder != null) {
            Intent data = new Intent()
                    .putExtra(ActivityContract.EXTRA_PERMISSIONS, permissions)
                    .putExtra(ActivityContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
            holder.deliver(RESULT_OK, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LauncherHolder holder = pendingResults.remove(requestCode);
        if (holder != null) {
            holder.deliver(resultCode, data);
        }
    }
}
