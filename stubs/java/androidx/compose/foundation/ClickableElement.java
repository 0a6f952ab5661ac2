/*
 * It only holds its arguments and creates no node, so it handles no clicks itself, unlike Compose,
 * whose element creates a node that does.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Combinable;
import unnamed.InteractionSource;
import unnamed.NodeIndication;
import unnamed.Role;

// Stand-in for Compose's ClickableElement: a modifier element that runs onClick when clicked.
public final class ClickableElement implements Combinable {
    public final InteractionSource interactionSource;
    public final NodeIndication indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String onClickLabel;
    public final Role role;
    public final Function0 onClick;

    public ClickableElement(InteractionSource interactionSource, NodeIndication indication, boolean useLocalIndication,
            boolean enabled, String onClickLabel, Role role, Function0 onClick) {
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
    public Object apply(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
