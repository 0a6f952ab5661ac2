package unnamed;

// Stand-in for Compose's hide-keyboard callback: no software keyboard is managed here, so there is
// nothing to hide.
public final class ActionCallbackImpl implements ActionCallback {
    public void invoke() {
    }
}
