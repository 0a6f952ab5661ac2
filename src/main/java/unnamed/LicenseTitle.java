/*
 * Composable content lambda that draws the title string as one Text with default styling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the licence link button: the licence name as one text.
 */
public final class LicenseTitle implements Function3 {
    public final int kind;
    public final String title;

    public LicenseTitle(int kind, String title) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports no need to run this group for the given changed flags, it
        // skips to the group's end and keeps the earlier Text.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextKt.Text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
