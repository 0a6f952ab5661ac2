package unnamed;

// Stand-in for Compose's animateValueAsState: the state shows the target value at once.
public final class AnimateKt {
    private AnimateKt() {
    }

    public static z12 a(Object target, oc2 converter, nc2 spec, String label, gt composer, int changed) {
        return (z12) r52.z(target);
    }
}
