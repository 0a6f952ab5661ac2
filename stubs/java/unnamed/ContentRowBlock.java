package unnamed;

// The button's inner Row: runs the button content in a row scope.
public final class ContentRowBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long contentColor;
    public final PaddingSpec padding;
    public final Object content;

    public ContentRowBlock(long contentColor, PaddingSpec padding, Object content, int kind) {
        this.contentColor = contentColor;
        this.padding = padding;
        this.content = content;
    }

    /**
     * Padding and colour go unused; Material's button applies both.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((UiComposer) composer).call(content);
        return kotlin.Unit.INSTANCE;
    }
}
