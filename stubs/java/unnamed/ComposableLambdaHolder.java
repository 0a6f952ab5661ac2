package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Stand-in for Compose's ComposableLambdaImpl: a keyed composable block, callable with two arguments
// (composer, changed) or three (scope, composer, changed). The block runs in a group under its key.
public class ComposableLambdaHolder implements Function2<Object, Object, Object>, ComposableContent {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ComposableLambdaHolder(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    // Compose's rememberComposableLambda: the lambda of the block, tracked.
    public static ComposableLambdaHolder remember(int key, Object block, Composer composer) {
        return new ComposableLambdaHolder(key, block, true);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return invoke(LayoutScope.INSTANCE, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer group = (Composer) composer;
        group.startGroup(key);
        Object result = forward(block, scope, composer, changed);
        group.endNode(false);
        return result;
    }

    // Calls a block with the arguments its arity takes.
    public static Object forward(Object block, Object scope, Object composer, Object changed) {
        if (block instanceof Function3) {
            return ((Function3) block).invoke(scope, composer, changed);
        }
        if (block instanceof Function2) {
            return ((Function2) block).invoke(composer, changed);
        }
        if (block instanceof Function3) {
            return ((Function3) block).invoke(scope, composer, changed);
        }
        return ((Function2) block).invoke(composer, changed);
    }
}
