/*
 * Emits one layout node with start alignment and a modifier padded by 8. It holds a large title
 * and a second line reading expand or collapse, depending on the expanded flag. The body is
 * skipped when the composer allows it. Otherwise the node is created or reused; its policy,
 * locals, key hash and modifier are written; and the two Text children are emitted before the node
 * is closed.
 */
package unnamed;

import com.privolix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RouteTitleContent implements Function3 {
    public final boolean expanded;

    public RouteTitleContent(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LayoutScope Button = (LayoutScope) arg1;
        Composer composer = (Composer) arg2;
        int i = ((Integer) arg3).intValue();
        Button.getClass();
        if (!composer.shouldExecute(i & 1, (i & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Combinable paddingToConstraints = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 8.0F, 0.0F, 2);
        LayoutPolicy policy = LayoutPolicies.create(ElementSupport.ARRANGEMENT, Alignment.Start, composer, 6);
        int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
        ParamsState state = composer.currentLocalMap();

        Combinable modifier = RequestFactory.materialize(composer, paddingToConstraints);

        // null check on the node companion
        LayoutNodes.COMPANION.getClass();
        NodeFactory factory = UiNodeOps.CONSTRUCTOR;

        composer.startReusableNode();
        // On first composition the factory makes a new node; on later runs the existing node is
        // reused, so the setters below must run on both paths.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        ComposerUpdate.set(composer, UiNodeOps.SET_MEASURE_POLICY, policy);
        ComposerUpdate.set(composer, UiNodeOps.SET_LOCALS, state);

        NodeSetter setCompositeKeyHash = UiNodeOps.SET_HASH;

        // The key hash is written when inserting or when the remembered value differs, so an
        // unchanged hash costs no update on recomposition.
        if (composer.inserting || !StringUtils.equal(composer.rememberedValue(), currentCompositeKeyHash)) {
            HashUtil.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }

        ComposerUpdate.set(composer, UiNodeOps.SET_MODIFIER, modifier);

        TextKt.Text(StringResourcesKt.stringResource(R.string.route_title, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.LocalTypography)).titleLarge, composer, 0, 0, 65534);
        TextKt.Text(StringResourcesKt.stringResource(expanded ? R.string.collapse : R.string.expand, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);

        // Closes the node opened by startReusableNode. The two Text calls above become its
        // children because they run between the two calls.
        composer.endNode(true);

        return Unit.INSTANCE;
    }
}
