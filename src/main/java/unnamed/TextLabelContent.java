package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Menu item label that draws text as it is. kind tells the menus apart (1 fuel types, 2 options
 * of a list); both draw the same way.
 */
public final class TextLabelContent implements Function3 {
    public final int kind;
    public final String text;

    public TextLabelContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextKt.Text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
