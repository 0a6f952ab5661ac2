package unnamed;

import android.widget.LinearLayout;

// Short-name holder: Compose's mutableStateOf (z), Material's Card (a), Kotlin's Result.throwOnFailure (O).
public final class r52 {
    public static MutableState z(Object value) {
        return new SnapshotMutableState(value);
    }

    // The card is a padded column on the container colour; its content runs in a column scope.
    public static void a(Object modifier, Object shape, Object colors, Object border, Object content, gt composer, int changed, int mask) {
        UiComposer ui = (UiComposer) composer;
        LinearLayout card = ui.column();
        card.setBackgroundColor((int) ((kq) ui.consume(mq.a)).p);
        ui.applyModifier(card, (mask & 1) != 0 ? null : modifier);
        card.setPadding(ui.px(12), ui.px(12), ui.px(12), ui.px(12));
        ui.openNode(card);
        ui.call(content);
        ui.endNode(true);
    }

    public static void O(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
