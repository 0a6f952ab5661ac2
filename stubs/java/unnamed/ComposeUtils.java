package unnamed;

import kotlin.coroutines.CoroutineContext;

// Compose's CompositionLocalProvider, Box with content and Rect rounding, and Kotlin's context fold.
public final class ComposeUtils {
    public static void provideLocals(ProvidedLocal[] values, Object content, UiComposer composer, int changed) {
        composer.provide(values, content);
    }

    // The box is a column node holding the content.
    public static void boxWithContent(Object modifier, Object content, UiComposer composer, int changed) {
        android.widget.LinearLayout box = composer.column();
        composer.applyModifier(box, modifier);
        composer.openNode(box);
        composer.call(content);
        composer.endNode(true);
    }

    public static RectInt roundToIntRect(RectBounds rect) {
        return new RectInt(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    // Kotlin's foldCopies for newCoroutineContext: the scope's context plus the added one.
    public static CoroutineContext foldContexts(CoroutineContext scopeContext, CoroutineContext added, boolean isNewCoroutine) {
        return scopeContext.plus(added);
    }
}
