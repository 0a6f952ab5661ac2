package unnamed;

import android.widget.LinearLayout;

// Material's Card.
public final class CardKt {
    // The card is a padded column on the container colour; its content runs in a column scope.
    public static void Card(Object modifier, Object shape, Object colors, Object border, Object content, Composer composer, int changed, int mask) {
        UiComposer ui = (UiComposer) composer;
        LinearLayout card = ui.column();
        card.setBackgroundColor((int) ((ColorScheme) ui.consume(ColorSchemeKt.LocalColorScheme)).cardContainer);
        ui.applyModifier(card, (mask & 1) != 0 ? null : modifier);
        card.setPadding(ui.px(12), ui.px(12), ui.px(12), ui.px(12));
        ui.openNode(card);
        ui.call(content);
        ui.endNode(true);
    }
}
