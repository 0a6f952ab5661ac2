package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;

// Stand-in for androidx ActivityResultContracts.RequestMultiplePermissions: input is the permission
// names, the result maps each name to whether it was granted.
public final class ActivityContract extends AppHelpers {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public ActivityContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
    }

    // Answered at once when nothing is asked or everything asked is already granted.
    @Override
    public ImmediateResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
        for (String permission : permissions) {
            if (PermissionChecks.check(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            granted.put(permission, true);
        }
        return new ImmediateResult(granted);
    }

    @Override
    public Object parseResult(Intent intent, int resultCode) {
        LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return granted;
        }
        String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        int[] results = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (permissions == null || results == null) {
            return granted;
        }
        // Pairs names with results by index up to the shorter array; a null name is kept here as a
        // key, whereas androidx drops null names before pairing.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            granted.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
        return granted;
    }
}
