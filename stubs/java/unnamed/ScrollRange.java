package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for Compose's ScrollAxisRange: the maximum scroll value, read lazily.
public interface ScrollRange {
    Function0<Float> getMaxValue();
}
