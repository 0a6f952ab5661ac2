/*
 * Animates a color as composition state by passing the target color, a converter and the given
 * spec to AnimateKt.animateValueAsState. The converter is kept in the composer's remembered slot.
 * It is rebuilt only when the color space of the target color changes or nothing has been
 * remembered yet.
 */
package unnamed;

public abstract class ColorAnimationKt {
    static {
        Checks.spring(7, null);
    }

    public static final State a(long color, AnimationSpec spec, Composer composer, int i) {
        // changed is keyed on the color space and not on the color itself, so moving between two
        // colors in one color space reuses the converter that is already stored.
        boolean changed = composer.changed(ColorState.colorSpaceOf(color));
        Object remembered = composer.rememberedValue();
        if (!changed) {
            if (remembered != ComposerConstants.Empty) {
                return AnimateKt.animateValueAsState(new ColorState(color), (TwoWayConverter) remembered, spec, "ColorAnimation", composer, (i << 3) & 896);
            }
        }
        // Remembered per color space of the target color
        ColorSpaceRef colorSpace = ColorState.colorSpaceOf(color);
        ColorVectorConverter easing = ColorVectorConverter.INSTANCE;
        TwoWayConverter animationSpec = new TwoWayConverter(easing, new ColorFrame(7, colorSpace));
        composer.updateRememberedValue(animationSpec);
        remembered = animationSpec;
        return AnimateKt.animateValueAsState(new ColorState(color), (TwoWayConverter) remembered, spec, "ColorAnimation", composer, (i << 3) & 896);
    }
}
