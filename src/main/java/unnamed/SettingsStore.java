package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The per-account settings (one SharedPreferences file per server and account, key "settings",
 * ClientSettings JSON). counter numbers the loads; current is the version loaded last. Loads and
 * resets run in CoroutineTask cases 5 and 7 under this object's monitor.
 */
public final class SettingsStore {
    public long counter;
    public SettingsVersion current;
    // File name to its SharedPreferences.
    public final Function1 source;

    public SettingsStore(Context context) {
        Context application = context.getApplicationContext();
        this.source = new Function1() {
            @Override
            public Object invoke(Object name) {
                return application.getSharedPreferences((String) name, Context.MODE_PRIVATE);
            }
        };
    }

    // Stores the settings under the version's file, only while that version is still the current one.
    public synchronized boolean write(SettingsVersion version, ClientSettings settings) {
        if (!version.equals(this.current)) {
            return false;
        }
        android.content.SharedPreferences preferences = (android.content.SharedPreferences) this.source.invoke(version.key);
        return preferences.edit().putString("settings", settings.toJson()).commit();
    }
}
