package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One click action that switches on kind: 2 stores the chosen theme key (system, light or dark),
 * 3 opens value as a link.
 */
public final class ThemeClickAction implements Function0 {
    // Preferences file and key of the theme choice, next to privolix.ui_language.
    public static final String PREFERENCES = "privolix.ui_theme";
    public static final String KEY = "theme";

    public final int kind;
    public final Context context;
    public final String value;

    public ThemeClickAction(int kind, Context context, String value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            context.getSharedPreferences(PREFERENCES, 0).edit().putString(KEY, value).apply();
        } else {
            LinkOpener.open(context, Uri.parse(value));
        }
        return Unit.INSTANCE;
    }
}
