package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Stand-in for Compose's Modifier elements the views honour: padding (dp), square size, minimum
// height and fill-width. `a`/`Companion` is the empty modifier; parts the stand-in does not know
// (clickable, semantics...) are chained as they are and ignored by the views.
public final class ComposeModifier implements Modifier, UiModifier, PaddingModifier {
    public static final ComposeModifier a = new ComposeModifier(0, 0, Float.NaN, 0, false);
    public static final ComposeModifier Companion = a;

    public final float padH;
    public final float padV;
    public final float size;
    public final float minHeight;
    public final boolean fill;

    public ComposeModifier(float padH, float padV, float size, float minHeight, boolean fill) {
        this.padH = padH;
        this.padV = padV;
        this.size = size;
        this.minHeight = minHeight;
        this.fill = fill;
    }

    // Padding adds up; a later size or minimum height replaces an earlier one.
    public ComposeModifier merge(ComposeModifier o) {
        return new ComposeModifier(padH + o.padH, padV + o.padV, Float.isNaN(o.size) ? size : o.size,
                o.minHeight > 0 ? o.minHeight : minHeight, fill || o.fill);
    }

    @Override
    public Combinable then(Combinable other) {
        if (this == a) {
            return other;
        }
        if (other instanceof ComposeModifier) {
            return other == a ? this : merge((ComposeModifier) other);
        }
        return new CombinedFunction(this, other);
    }

    // The known parts of any modifier chain, merged into one.
    public static ComposeModifier of(Object modifier) {
        if (modifier instanceof ComposeModifier) {
            return (ComposeModifier) modifier;
        }
        if (modifier instanceof CombinedFunction) {
            CombinedFunction pair = (CombinedFunction) modifier;
            return of(pair.first).merge(of(pair.second));
        }
        return a;
    }

    @Override
    public Object apply(Function2 operation, Object initial) {
        return this == a ? initial : operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return this == a || (Boolean) predicate.invoke(this);
    }

    @Override
    public String toString() {
        return this == a ? "Modifier" : "Modifier(padding=" + padH + "," + padV + ", size=" + size + ", minHeight=" + minHeight + ", fill=" + fill + ")";
    }
}
