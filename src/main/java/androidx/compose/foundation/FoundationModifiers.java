/*
 * Static helpers that append modifier elements to the given modifier with then. clickable picks
 * one of three paths by indication kind. A NodeIndication goes into the ClickableElement itself,
 * and null gives a click element with no indication. Any other indication is applied through
 * IndicationKt.indication ahead of the element, with a remembered source via ClickableComposed
 * when none is given. focusable appends the empty modifier when disabled, scrollable clips to its
 * orientation before adding the scrolling container, and isClick classifies key events by key
 * code.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

import unnamed.Awaiter;
import unnamed.Combinable;
import unnamed.ComposeModifier;
import unnamed.FlingBehavior;
import unnamed.Indication;
import unnamed.InteractionSource;
import unnamed.Keys;
import unnamed.NodeIndication;
import unnamed.Orientation;
import unnamed.OverscrollEffect;
import unnamed.RequestFactory;
import unnamed.Role;
import unnamed.ScrollClips;
import unnamed.ScrollableState;
import unnamed.Shape;

public abstract class FoundationModifiers {
    public static final Combinable background(Combinable modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }

    /**
     * Bit 16 of mask replaces role with null; for example, mask 16 with a Role given ignores it.
     * No other bit is consulted.
     */
    public static Combinable clickable(Combinable clickable, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, Function0 invoke, int mask) {
        if ((mask & 16) != 0) {
            role = null;
        }
        Combinable applyIndication;
        if (indication instanceof NodeIndication) {
            applyIndication = new ClickableElement(interactionSource, (NodeIndication) indication, false, enabled, null, role, invoke);
        } else if (indication == null) {
            applyIndication = new ClickableElement(interactionSource, null, false, enabled, null, role, invoke);
        } else {
            // The given source is shared by the indication and the click element, so both react to
            // the same interactions.
            if (interactionSource != null) {
                applyIndication = IndicationKt.indication(interactionSource, indication).then(new ClickableElement(interactionSource, null, false, enabled, null, role, invoke));
            } else {
                // Without a given interaction source, one is remembered inside a composed modifier
                applyIndication = RequestFactory.composed(ComposeModifier.Companion, new ClickableComposed(indication, enabled, role, invoke));
            }
        }
        return clickable.then(applyIndication);
    }

    public static Combinable clickable(Combinable modifier, String label, Function0 onClick) {
        // Always enabled, with no interaction source, indication or role. It passes true where the
        // other clickable passes false, along with the label.
        return modifier.then(new ClickableElement(null, null, true, true, label, null, onClick));
    }

    public static final Combinable focusable(Combinable focusable, boolean enabled, InteractionSource interactionSource) {
        Combinable m;
        // When disabled, only ComposeModifier.Companion is appended, so the chain gains no focus
        // behaviour.
        if (enabled) {
            m = new FocusableElement(interactionSource);
        } else {
            m = ComposeModifier.Companion;
        }
        return focusable.then(m);
    }

    // True for the Enter, D-pad center, numpad Enter and Space keys
    public static final boolean isClick(KeyEvent keyEvent) {
        // The key is the Android key code shifted into the high 32 bits; each Keys.matches
        // compares it against one constant, and any match returns true.
        long key = Awaiter.keyOf(keyEvent);
        int stability = Keys.STABILITY;
        if (!Keys.matches(key, Keys.ENTER)) {
            if (!Keys.matches(key, Keys.DIRECTION_CENTER)) {
                if (!Keys.matches(key, Keys.NUM_PAD_ENTER)) {
                    if (!Keys.matches(key, Keys.SPACE)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static Combinable scrollable(Combinable scrollable, ScrollableState state, Orientation orientation, boolean enabled, FlingBehavior flingBehavior, InteractionSource interactionSource, boolean reverseScrolling, OverscrollEffect overscrollEffect) {
        // Only Orientation.Vertical takes the vertical clip; every other value takes the
        // horizontal one.
        Combinable clipped = scrollable.then(orientation == Orientation.Vertical ? RequestFactory.withClip(ComposeModifier.Companion, ScrollClips.VERTICAL) : RequestFactory.withClip(ComposeModifier.Companion, ScrollClips.HORIZONTAL));
        ScrollingContainerElement scrollingContainerElement = new ScrollingContainerElement(overscrollEffect, flingBehavior, interactionSource, orientation, state, enabled, reverseScrolling);
        return clipped.then(scrollingContainerElement);
    }
}
