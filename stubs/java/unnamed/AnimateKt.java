package unnamed;

// Stand-in for Compose's animateValueAsState: the state shows the target value at once.
public final class AnimateKt {
    private AnimateKt() {
    }

    public static State animateValueAsState(Object target, TwoWayConverter converter, AnimationSpec spec, String label, Composer composer, int changed) {
        return (State) StateHelpers.mutableStateOf(target);
    }
}
