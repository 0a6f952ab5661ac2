/*
 * Fills a column with one dropdown menu item for each key and label pair. Each item shows its
 * label and runs a remembered LicenseItemAction built from the captured flag, activity, current
 * value, context and state. When the composer reports nothing to do, the whole group is skipped.
 */
package unnamed;

import android.content.Context;

import com.privolix.android.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * All six fields are set once in the constructor and read on every invoke. Only enabled is also
 * passed directly to the menu items.
 */
public final class LicenseListLambda implements Function3 {
    public final List items;
    public final boolean enabled;
    public final MainActivity activity;
    public final String current;
    public final Context context;
    public final MutableState state;

    public LicenseListLambda(List items, boolean enabled, MainActivity activity, String current, Context context, MutableState state) {
        this.items = items;
        this.enabled = enabled;
        this.activity = activity;
        this.current = current;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        columnScope.getClass();
        if (composer.shouldExecute(intValue & 1, ((intValue & 17) != 16))) {
            // Items follow the list order. In each pair, first is the key given to the action and
            // second is the label that is shown.
            for (CoordinatePair coordinatePair : (List<CoordinatePair>) this.items) {
                String key = (String) coordinatePair.first;
                String label = (String) coordinatePair.second;
                ComposableLambdaHolder content = ComposableLambdaHolder.remember(1149969323, new TextLabelContent(2, label), composer);
                boolean z = this.enabled;
                MainActivity mainActivity = this.activity;
                String str = this.current;
                Context context = this.context;
                // The non-short-circuit | keeps every check running. The item action is rebuilt
                // when enabled, the activity, the key, current or the context changes. The same
                // enabled flag also goes to DropdownMenuKt.DropdownMenuItem.
                boolean changed = composer.changedBoolean(z) | composer.changedInstance(mainActivity) | composer.changed(key) | composer.changed(str) | composer.changedInstance(context);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == ComposerConstants.Empty) {
                    // The state field goes into the action but is not part of the change check
                    // above, so a new state instance alone does not rebuild it.
                    LicenseItemAction action = new LicenseItemAction(z, mainActivity, key, str, context, this.state);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                DropdownMenuKt.DropdownMenuItem(content, (Function0) remembered, null, z, null, null, composer, 6, 476);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
