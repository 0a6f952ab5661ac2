package unnamed;

import android.app.Activity;

// Stand-in for Play services' holder of the activity a sign-in result goes back to.
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
