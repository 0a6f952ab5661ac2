/*
 * Chip label that, when the composer lets the group run, looks up the string resource resId and
 * draws it as one Text; otherwise it skips to the group's end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Chip label that draws the string resource resId as one text.
 */
public final class RadioLabelContent implements Function3 {
    public final int resId;
    public final int kind;

    public RadioLabelContent(int resId, int kind) {
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when changed & 17 equals 16; for example, changed = 16
        // gives false, while 0 or 17 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextKt.Text(StringResourcesKt.stringResource(resId, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
