package unnamed;

import android.content.Context;

import com.privolix.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of one UI-language option: stores the language where MainActivity.attachBaseContext
 * reads it, closes the menu and recreates the activity so the new language applies.
 */
public final class LicenseItemAction implements Function0 {
    public final boolean enabled;
    public final MainActivity activity;
    public final String key;
    public final String current;
    public final Context context;
    public final MutableState expanded;

    public LicenseItemAction(boolean enabled, MainActivity activity, String key, String current, Context context, MutableState expanded) {
        this.enabled = enabled;
        this.activity = activity;
        this.key = key;
        this.current = current;
        this.context = context;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        expanded.setValue(Boolean.FALSE);
        // A disabled list or the language already in use changes nothing.
        if (!enabled || key.equals(current)) {
            return Unit.INSTANCE;
        }
        // commit, not apply: the value must be on disk before the recreated activity reads it.
        context.getSharedPreferences("privolix.ui_language", 0).edit().putString("language", key).commit();
        activity.recreate();
        return Unit.INSTANCE;
    }
}
