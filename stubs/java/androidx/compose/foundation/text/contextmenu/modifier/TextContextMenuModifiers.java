package androidx.compose.foundation.text.contextmenu.modifier;

import unnamed.Combinable;
import unnamed.ComposeModifier;

// Stand-in for Compose's text context-menu modifiers. No context menu is shown here, so both leave
// the chain unchanged.
public final class TextContextMenuModifiers {
    private TextContextMenuModifiers() {
    }

    // The empty modifier with the menu's data provider added
    public static Combinable textContextMenuDataProvider(Object dataProvider) {
        return ComposeModifier.a;
    }

    // The modifier with the menu area (its state, opener, action and item builder) added
    public static Combinable textContextMenuArea(Combinable modifier, Object state, Object onOpen, Object onAction, Object itemsBuilder) {
        return modifier;
    }
}
