/*
 * Builds, on each composition, the clickable modifier for an indication that is not a
 * NodeIndication when the caller gave no interaction source. It reads one slot, creating and
 * storing an InteractionSource only when the slot holds the Empty marker, so recompositions reuse
 * the same source. That one source feeds both the indication modifier and the ClickableElement,
 * chained in that order, inside one group.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.Combinable;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.Indication;
import unnamed.InteractionSource;
import unnamed.Role;

public final class ClickableComposed implements Function3 {
    /**
     * Captured arguments from FoundationModifiers.clickable, applied on every invocation.
     */
    public final Indication indication;
    public final boolean enabled;
    public final Role role;
    public final Function0 onClick;

    public ClickableComposed(Indication indication, boolean enabled, Role role, Function0 onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Combinable composed = (Combinable) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        composer.startGroup(-1525724089);
        // Remembers one interaction source across recompositions
        Object remembered = composer.nextSlot();
        ComposerConstants composerConstants = ComposerConstants.Empty;
        // Empty means this slot has no value yet; any other value is the source stored by an
        // earlier composition.
        if (remembered == composerConstants) {
            remembered = new InteractionSource();
            composer.updateSlot(remembered);
        }
        InteractionSource interactionSource = (InteractionSource) remembered;
        Combinable modifier = IndicationKt.indication(interactionSource, indication);
        Role role = this.role;
        // Passes no node indication, because the indication is applied by the preceding modifier.
        ClickableElement clickableElement = new ClickableElement(interactionSource, null, false, enabled, null, role, onClick);
        modifier = modifier.then(clickableElement);
        // Closes the group opened at entry, so the slot read stays at a fixed position between
        // them.
        composer.endGroup(false);
        return modifier;
    }
}
