package androidx.compose.foundation;

import unnamed.Action;
import unnamed.Combinable;
import unnamed.CoroutineScopeHolder;
import unnamed.InteractionSource;
import unnamed.NodeIndication;
import unnamed.Role;
import unnamed.SuspendFunction;

// Stand-in for Compose's ClickableElement: a modifier element that runs onClick when clicked.
public final class ClickableElement implements Combinable {
    public final InteractionSource interactionSource;
    public final NodeIndication indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String onClickLabel;
    public final Role role;
    public final Action onClick;

    public ClickableElement(InteractionSource interactionSource, NodeIndication indication, boolean useLocalIndication,
            boolean enabled, String onClickLabel, Role role, Action onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    // A single element folds as itself.
    @Override
    public Object apply(SuspendFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(CoroutineScopeHolder predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
