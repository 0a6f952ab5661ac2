package unnamed;

// Stand-in for Compose's animateValueAsState: the state shows the target value at once.
public final class AnimateKt {
    private AnimateKt() {
    }

    public static State a(Object target, oc2 converter, nc2 spec, String label, Composer composer, int changed) {
        return (State) StateHelpers.mutableStateOf(target);
    }
}
