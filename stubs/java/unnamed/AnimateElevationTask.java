package unnamed;

import kotlin.jvm.functions.Function2;

// Effect that moves the button elevation to its target; the elevation is set at once.
public final class AnimateElevationTask implements Function2 {
    public final DpAnimatable animatable;
    public final float target;

    public AnimateElevationTask(DpAnimatable animatable, float target, boolean enabled, ElevationSpec elevation, InteractionEvent interaction,
            Object continuation) {
        this.animatable = animatable;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        animatable.asStateHolder.animateTo(target, null);
        return kotlin.Unit.INSTANCE;
    }
}
