package unnamed;

// Stand-in for Compose's Animatable: the value is a state; animating sets the target at once.
public class AnimatedValue {
    public final SnapshotMutableState state;

    public AnimatedValue(Object initial) {
        this.state = new SnapshotMutableState(initial);
    }

    // A Dp animatable keeps Dp values, any other keeps the float.
    public Object animateTo(float target, Object spec) {
        state.setValue(state.current instanceof DpValue ? new DpValue(target) : (Object) target);
        return kotlin.Unit.INSTANCE;
    }
}
