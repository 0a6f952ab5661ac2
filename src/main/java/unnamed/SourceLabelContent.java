/*
 * Draws the data source's URL as one text in a slot called with (scope, composer, changed flags);
 * the scope argument is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the data-source link button: the source's URL as one text.
 */
public final class SourceLabelContent implements Function3 {
    public final int kind;
    public final DataSource dataSource;

    public SourceLabelContent(int kind, DataSource dataSource) {
        this.kind = kind;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when the bits masked by 17 equal exactly 16: changed
        // 16 gives false, 17 and 0 give true.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextKt.Text(dataSource.url, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
